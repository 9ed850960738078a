/*
 * Unread counts per message type. The JSON keys "0", "1" and "2" are mapped onto named fields
 * through Gson @SerializedName, because those keys are not legal Java field names.
 */
package com.renveno.game.bean.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 各类消息的未读数, 键为消息类型 "0" "1" "2"
 */
public class UnReadsMessageBean implements Serializable {

    //    类型0未读数
    @SerializedName("0")
    private int systemUnread;
    //    类型1未读数
    @SerializedName("1")
    private int replyUnread;
    //    类型2未读数
    @SerializedName("2")
    private int likeUnread;

    public int getSystemUnread() {
        return systemUnread;
    }

    public int getReplyUnread() {
        return replyUnread;
    }

    public int getLikeUnread() {
        return likeUnread;
    }
}
