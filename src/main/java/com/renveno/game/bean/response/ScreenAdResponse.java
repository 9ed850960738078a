/*
 * Read-only ad entry shared by the splash screen, the home pop-up and welfare ads; HomeAdResponse
 * extends it without adding fields.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameAdInfoType;

/**
 * 广告 (开屏/首页弹窗/福利广告)
 */
public class ScreenAdResponse {

    //    广告id
    private String id;
    //    封面图
    private String cover;
    //    展示秒数
    private int showSecond;
    //    跳转类型
    private GameAdInfoType type;
    //    跳转目标 (游戏id或链接)
    private String targetInfo;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public int getShowSecond() {
        return showSecond;
    }

    public String getTargetInfo() {
        return targetInfo;
    }

    /**
     * The type decides how targetInfo is read, as a game id or as a link, so read both together.
     */
    public GameAdInfoType getType() {
        return type;
    }
}
