package com.renveno.game.bean.emums;

/**
 * The trailing comma after EXPIRE is legal. Constant order fixes the ordinal values.
 */
public enum GifPackStatus {
    NOTUSE,//未领取
    USED,//已领取
    EXPIRE,//已过期
}
