/*
 * Carries one player's recovery record as a plain mutable bean: identifiers, game display fields,
 * a status and a type enum, a creation timestamp, a coin count and the player's role list. Every
 * field is private and is reached only through a getter and setter pair. Each pair stores or
 * returns the value as given, with no checks, so null and any number pass through unchanged. Unset
 * references read as null and unset numbers read as 0.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameRecoveryStatus;
import com.renveno.game.bean.emums.GameRecoveryType;
import com.renveno.game.bean.vo.GamePlayerRole;

import java.util.List;

public class GamePlayerRecoveryResponse2 {
    private String id;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same object, so
     * later changes to the list show up here.
     */
    private List<GamePlayerRole> playerRoleList;
    private String nickname;
    private String userId;//用户id
    private String recoveryNo;//回收单号
    private String gameId; //游戏id
    private String playerId;//手游id
    private String playerName;//手游名称
    private String gameName;//游戏名称
    private String gameIcon;//游戏图标
    private GameRecoveryStatus status; //状态
    /**
     * Kept as a raw long with no unit conversion; it is 0 until setCreateTime runs.
     */
    private long createTime;//创建时间戳
    private GameRecoveryType type; //回收类型
    /**
     * Starts at 0, which is what a reader gets if no coin value was ever set.
     */
    private int coins = 0;

    public int getCoins() {
        return coins;
    }

    public long getCreateTime() {
        return createTime;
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

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public List<GamePlayerRole> getPlayerRoleList() {
        return playerRoleList;
    }

    public String getRecoveryNo() {
        return recoveryNo;
    }

    public GameRecoveryStatus getStatus() {
        return status;
    }

    public GameRecoveryType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerRoleList(List<GamePlayerRole> playerRoleList) {
        this.playerRoleList = playerRoleList;
    }

    public void setRecoveryNo(String recoveryNo) {
        this.recoveryNo = recoveryNo;
    }

    public void setStatus(GameRecoveryStatus status) {
        this.status = status;
    }

    public void setType(GameRecoveryType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
