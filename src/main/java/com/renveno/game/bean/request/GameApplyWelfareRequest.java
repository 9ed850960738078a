/*
 * A welfare application request carrying the game, the welfare id, the player account, role, zone
 * and apply recharge time, on top of the common device fields from BaseRequest.
 */
package com.renveno.game.bean.request;

/**
 * 申请福利请求bean
 */
public class GameApplyWelfareRequest extends BaseRequest {

    //    申请充值时间
    private long applyRechargeTime;
    //    游戏ID
    private String gameId;
    //    游戏账号
    private String playerId;
    //    游戏账号头像
    private String playerImg;
    //    游戏账号昵称
    private String playerName;
    //    角色名称
    private String role;
    //    福利ID
    private String welfareId;
    //    分区名称
    private String zone;

    /**
     * applyRechargeTime is a primitive long, so an unset value reads as 0 rather than null.
     */
    public long getApplyRechargeTime() {
        return applyRechargeTime;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Every String field starts null until its setter is called, so the caller must fill in each
     * one the request needs.
     */
    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerImg() {
        return playerImg;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRole() {
        return role;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public String getZone() {
        return zone;
    }

    /**
     * Setters only store the value; nothing here checks ranges or empty strings.
     */
    public void setApplyRechargeTime(long applyRechargeTime) {
        this.applyRechargeTime = applyRechargeTime;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerImg(String playerImg) {
        this.playerImg = playerImg;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
