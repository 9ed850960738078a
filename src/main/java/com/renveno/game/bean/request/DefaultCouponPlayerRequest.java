/*
 * Request body for querying or saving the default role that coupons apply to. It carries a user
 * id, a game id and a role id, each set independently with no validation, and extends BaseRequest.
 */
package com.renveno.game.bean.request;

/**
 * 默认优惠券使用角色 查询/保存
 */
public class DefaultCouponPlayerRequest extends BaseRequest {

    //    用户id
    private String userId;
    //    游戏id
    private String gameId;
    //    游戏角色id
    private String playerId;

    public String getGameId() {
        return gameId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
