package com.renveno.game.bean.emums;

/**
 * There is no label field. Only name() identifies each pack type.
 */
public enum GifPackType {
    NORMAL,//普通礼包
    ONEDAY,//当日有效礼包
    LIMITTIME,//限时开放领取礼包
    LONGTERM,//永久有效礼包
}
