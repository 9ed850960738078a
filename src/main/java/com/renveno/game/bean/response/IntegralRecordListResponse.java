/*
 * Read-only row of the transfer-point history: title, game, tier and player names, creation time
 * and the point change.
 */
package com.renveno.game.bean.response;

/**
 * 转游点明细
 */
public class IntegralRecordListResponse {

    //    标题
    private String title;
    //    游戏名
    private String gameName;
    //    档位名
    private String gearName;
    //    小号名
    private String playerName;
    //    时间
    private long createTime;
    //    转游点变化
    private int integral;

    public long getCreateTime() {
        return createTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGearName() {
        return gearName;
    }

    /**
     * The change is a plain int and nothing here clamps it, so its sign arrives exactly as
     * received.
     */
    public int getIntegral() {
        return integral;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTitle() {
        return title;
    }
}
