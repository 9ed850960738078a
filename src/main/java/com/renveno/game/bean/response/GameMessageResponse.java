/*
 * A message item made of the sender name, the text, the creation time as a long, and the game and
 * business ids it refers to, all read-only.
 */
package com.renveno.game.bean.response;

/**
 * 消息 (系统消息/评论回复消息)
 */
public class GameMessageResponse {

    //    发送人昵称
    private String nickname;
    //    消息内容
    private String content;
    //    创建时间
    private long createTime;
    //    关联游戏id
    private String gameId;
    //    关联业务id (如评论id)
    private String serviceId;

    public String getContent() {
        return content;
    }

    /**
     * A raw long; any unit handling or formatting is left to the caller.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getGameId() {
        return gameId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getServiceId() {
        return serviceId;
    }
}
