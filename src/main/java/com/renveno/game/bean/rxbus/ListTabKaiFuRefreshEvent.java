/*
 * Carries a single int index from the constructor in a public field.
 */
package com.renveno.game.bean.rxbus;

public class ListTabKaiFuRefreshEvent {
    public int index;

    public ListTabKaiFuRefreshEvent(int index) {
        this.index = index;
    }
}
