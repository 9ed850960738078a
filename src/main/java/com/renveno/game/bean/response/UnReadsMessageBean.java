package com.renveno.game.bean.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 各类消息的未读数, 键为消息类型 "0" "1" "2"
 */
public class UnReadsMessageBean implements Serializable {

    //    类型0未读数
    @SerializedName("0")
    private int _$0;
    //    类型1未读数
    @SerializedName("1")
    private int _$1;
    //    类型2未读数
    @SerializedName("2")
    private int _$2;

    public int get_$0() {
        return _$0;
    }

    public int get_$1() {
        return _$1;
    }

    public int get_$2() {
        return _$2;
    }
}
