/*
 * Home menu entry made of icon, name, menu kind and target id, all read-only; with no setter or
 * constructor the fields stay null unless filled reflectively, such as by a JSON mapper.
 */
package com.renveno.game.bean.other;

import com.renveno.game.bean.emums.menuEnums;

/**
 * 首页菜单入口
 */
public class OtherEntryInfo {

    //    图标
    private String icon;
    //    名称
    private String name;
    //    菜单类型
    private menuEnums menuEnums;
    //    跳转目标id (如专题id)
    private String targetId;

    public String getIcon() {
        return icon;
    }

    public menuEnums getMenuEnums() {
        return menuEnums;
    }

    public String getName() {
        return name;
    }

    public String getTargetId() {
        return targetId;
    }
}
