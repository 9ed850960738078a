package com.renveno.game.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部导航的一个tab: 标题与选中/未选中图标
 */
public class TabEntity implements CustomTabEntity {

    //    标题
    private String title;
    //    选中图标
    private int selectedIcon;
    //    未选中图标
    private int unSelectedIcon;

    /**
     * The icons are plain int values stored as given, and nothing here checks the title, so a null
     * title is kept.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
