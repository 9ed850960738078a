/*
 * One claimed gift pack: the pack and game names, the game icon, the gift code, and the expiry as
 * a long, all read-only with no setters.
 */
package com.renveno.game.bean.response;

/**
 * 我的礼包
 */
public class GameUserGiftPackResponse {

    //    礼包名
    private String name;
    //    游戏名
    private String gameName;
    //    游戏图标
    private String gameIcon;
    //    礼包码
    private String giftBagSn;
    //    有效期截止
    private long endTime;

    /**
     * A raw long; unit handling and formatting are up to the caller.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGiftBagSn() {
        return giftBagSn;
    }

    public String getName() {
        return name;
    }
}
