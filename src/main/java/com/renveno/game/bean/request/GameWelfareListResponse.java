/*
 * A serializable welfare list item for a game, holding ids, names, icon, content, a recharge time
 * type, a send type and three flags. It sits with the requests but does not extend BaseRequest, so
 * it holds no device fields.
 */
package com.renveno.game.bean.request;

import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.bean.emums.SendType;

import java.io.Serializable;

/**
 * 获取游戏福利数据
 */
public class GameWelfareListResponse implements Serializable {
    //    是否自动送出
    private boolean autoSend;
    //      是否可以参加
    private boolean canJoin;
    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setCumRechargeTimeType.
     */
    public GameCumRechargeTimeType cumRechargeTimeType;
    //    游戏图标
    private String gameIcon;
    //    游戏id
    private String gameId;
    //    游戏名称
    private String gameName;
    //    福利id
    private String id;
    //    名称
    private String name;
    //    返利类型
    private boolean rebateType;
    //    获取方式
    private SendType sendType;
    //    内容
    private String welfareContent;

    public GameCumRechargeTimeType getCumRechargeTimeType() {
        return cumRechargeTimeType;
    }

    /**
     * gameIcon, gameName and welfareContent are plain strings with no formatting applied here.
     */
    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * sendType and cumRechargeTimeType are enums and stay null when never set.
     */
    public SendType getSendType() {
        return sendType;
    }

    public String getWelfareContent() {
        return welfareContent;
    }

    /**
     * autoSend, canJoin and rebateType all default to false when never set. They use is-prefixed
     * getters, unlike the String and enum fields.
     */
    public boolean isAutoSend() {
        return autoSend;
    }

    public boolean isCanJoin() {
        return canJoin;
    }

    public boolean isRebateType() {
        return rebateType;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public void setCumRechargeTimeType(GameCumRechargeTimeType cumRechargeTimeType) {
        this.cumRechargeTimeType = cumRechargeTimeType;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRebateType(boolean rebateType) {
        this.rebateType = rebateType;
    }

    public void setSendType(SendType sendType) {
        this.sendType = sendType;
    }

    public void setWelfareContent(String welfareContent) {
        this.welfareContent = welfareContent;
    }

}
