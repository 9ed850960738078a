/*
 * Holds a title and two icon strings, unIcon and Icon, each with a getter and a setter.
 */
package com.renveno.game.bean.vo;

public class HomeTitleBean {
    private String unIcon;
    /**
     * The field name is capitalised, and setIcon assigns it without "this" because the parameter
     * name differs in case.
     */
    private String Icon;
    private String title;

    public String getIcon() {
        return Icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUnIcon() {
        return unIcon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnIcon(String unIcon) {
        this.unIcon = unIcon;
    }
}
