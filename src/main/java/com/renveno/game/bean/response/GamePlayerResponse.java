/*
 * Describes one player account row of a game, with login times, durations, an enabled flag, a
 * selection flag and two discount rates. It is Serializable, so instances can travel as
 * Java-serialized objects. Most accessors store and return their fields unchanged, but the two
 * discount getters rescale their field before returning it.
 */
package com.renveno.game.bean.response;

import com.renveno.game.utils.DoubleClickUtil;

import java.io.Serializable;

public class GamePlayerResponse implements Serializable {
    private String id;
    private String userId;
    private String nickname;
    private String playerId;
    private String gameId;//游戏id
    private String gameName;//游戏名称
    private String gameIcon; //图标
    /**
     * Kept as a String, so no timestamp parsing or formatting happens in this class; the same
     * holds for createTime.
     */
    private String recentLoginTime; //最近登录时间戳
    private boolean state;//启用禁用
    private int duration;//合计登录时长-分钟为单位
    private int onlineDuration;//在线登录时长-分钟为单位
    /**
     * Set on its own and not derived from onlineDuration here, so the two can disagree unless the
     * caller keeps them in step.
     */
    private String onlineDurationDes;
    private String createTime; //创建时间戳

    /**
     * Defaults to false and is Java-serialized along with the other fields.
     */
    private boolean check; //是否被选中

    /**
     * Neither this field nor renewalDiscount has a setter, so within this class both stay 0 unless
     * written directly to the field by other means.
     */
    private double firstDiscount = 0;
    private double renewalDiscount = 0;

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public double getFirstDiscount() {
        // Multiplies the stored rate by 10 before passing it to DoubleClickUtil.getTwoDecimal; for
        // example, a stored 0.8 passes 8.0 and a stored 0 passes 0.0.
        return DoubleClickUtil.getTwoDecimal(firstDiscount * 10);
    }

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

    public String getNickname() {
        return nickname;
    }

    public int getOnlineDuration() {
        return onlineDuration;
    }

    public String getOnlineDurationDes() {
        return onlineDurationDes;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getRecentLoginTime() {
        return recentLoginTime;
    }

    public double getRenewalDiscount() {
        // Applies the same ×10 scaling as getFirstDiscount, here to renewalDiscount.
        return DoubleClickUtil.getTwoDecimal(renewalDiscount * 10);
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isState() {
        return state;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineDuration(int onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public void setOnlineDurationDes(String onlineDurationDes) {
        this.onlineDurationDes = onlineDurationDes;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setRecentLoginTime(String recentLoginTime) {
        this.recentLoginTime = recentLoginTime;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
