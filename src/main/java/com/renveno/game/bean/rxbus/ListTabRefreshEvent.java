/*
 * Carries one public themeId string; there is no constructor, so it starts null until set.
 */
package com.renveno.game.bean.rxbus;

public class ListTabRefreshEvent {
    public String themeId;
}
