/*
 * Carries one public themeId string; there is no constructor, so it is null until a caller assigns
 * it.
 */
package com.renveno.game.bean.rxbus;

public class CategoryFragmentEvent {
    public String themeId;
}
