/*
 * Shared by the recycle and redeem calls: each fills one of the two ids, and the other stays null
 * unless it is set.
 */
package com.renveno.game.bean.request;

/**
 * 小号回收/赎回请求: 回收填playerId, 赎回填回收记录id
 */
public class PlayerRecoveryRequest extends BaseRequest {

    //    游戏角色id
    private String playerId;
    //    回收记录id
    private String id;

    public String getId() {
        return id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
