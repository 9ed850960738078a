/*
 * Carries one int index given to the constructor, kept in a public field that callers can still
 * change.
 */
package com.renveno.game.bean.rxbus;

public class CategoryFragmentKaiFUEvent {
    public int index;

    public CategoryFragmentKaiFUEvent(int index) {
        this.index = index;
    }
}
