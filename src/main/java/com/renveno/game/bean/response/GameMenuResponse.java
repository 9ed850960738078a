/*
 * Describes one menu entry: a name, a theme id, a menuEnums value and a list of icon strings, all
 * stored and returned unchanged.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.menuEnums;

import java.util.List;

public class GameMenuResponse {

    /**
     * This field is exposed as getIcon and setIcon, not under its own name. It is a list rather
     * than a single icon string.
     */
    private List<String> menuIcon;
    /**
     * The field and its type share the name menuEnums. Inside this class, the name means the field
     * in expressions and the type in declarations.
     */
    private menuEnums menuEnums;
    private String name;
    private String themeId;

    public List<String> getIcon() {
        return menuIcon;
    }

    public menuEnums getMenuEnums() {
        return menuEnums;
    }

    public String getName() {
        return name;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setIcon(List<String> menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuEnums(menuEnums menuEnums) {
        this.menuEnums = menuEnums;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
