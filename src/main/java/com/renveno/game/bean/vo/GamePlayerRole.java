/*
 * Describes one role of a game account in one server zone. It holds ids linking the role to its
 * player, game and user, the role's name and level, the zone, the play duration, timestamps, an
 * active flag and a recovery score. Every field is reached through one getter and one setter, with
 * no checks.
 */
package com.renveno.game.bean.vo;

public class GamePlayerRole {
	private String id;
	private String playerId;//游戏账号ID
	private String playerName;//游戏账号名称
	private String gameId;
	private String userId;//用户ID
	private long createTime;//创建时间
	/**
	 * Starts true, so a role built without a call to setState reads as enabled.
	 */
	private boolean state = true;// 状态
	private String roleId;// 当前区服角色ID
	private String roleName;// 当前区服角色名称
	/**
	 * The level is a string, so comparing levels as numbers needs parsing; compared as text, "10"
	 * sorts before "9".
	 */
	private String level;// 当前区服角色等级
	private String zoneId;// 区服ID
	private String zoneName;// 区服名称
	/**
	 * Defaults to 0 when never set, as the other long fields do.
	 */
	private long duration;// 游戏时长
	private long registerTime;// 区服创建时间
	private long recentLoginTime;// 最后登录时间
	/**
	 * The explicit 0 matches Java's default for a double; fractional values are allowed.
	 */
	private double integral= 0;// 回收积分

	public String getId() {
		return id;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getGameId() {
		return gameId;
	}

	public String getUserId() {
		return userId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getLevel() {
		return level;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public long getDuration() {
		return duration;
	}

	public long getRegisterTime() {
		return registerTime;
	}

	public long getRecentLoginTime() {
		return recentLoginTime;
	}

	/**
	 * The boolean getter uses the "is" prefix, so JavaBeans tools name the property state.
	 */
	public boolean isState() {
		return state;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}


	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
	}

	public void setRecentLoginTime(long recentLoginTime) {
		this.recentLoginTime = recentLoginTime;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public double getIntegral() {
		return integral;
	}

	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}
