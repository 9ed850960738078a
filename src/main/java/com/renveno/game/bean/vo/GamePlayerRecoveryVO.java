/*
 * Holds one game-account recovery record: the user and game it belongs to, the account's id and
 * names, enum values for type and status, an estimated coin value, a creation time and the roles
 * under that account. Each field has a plain getter and setter, and nothing is checked or derived.
 */
package com.renveno.game.bean.vo;

import com.renveno.game.bean.emums.GameRecoveryStatus;
import com.renveno.game.bean.emums.GameRecoveryType;

import java.util.List;

public class GamePlayerRecoveryVO {
	private String id;
	private String userId;
	private String gameId;
	private String gameName;
	private String gameIcon; // 游戏图标
	private GameRecoveryType type;// 回收类型
	private GameRecoveryStatus status;// 订单状态
	private String playerId;// 游戏账号ID
	private String playerName;// 游戏账号名称
	private String nickname;// 用户昵称

	/**
	 * The setter stores the given list reference and the getter returns that same reference, so a
	 * change made through either one shows in both.
	 */
	private List<GamePlayerRole> playerRoleList;

	/**
	 * Kept as a string, not a number, so any arithmetic on it must parse it first.
	 */
	private String coins;// 预计回收
	/**
	 * This is a primitive long, so it reads 0 when never set instead of null.
	 */
	private long createTime;

	public String getCoins() {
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

	public GameRecoveryStatus getStatus() {
		return status;
	}

	public GameRecoveryType getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setCoins(String coins) {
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
