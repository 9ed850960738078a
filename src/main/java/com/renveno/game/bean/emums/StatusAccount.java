package com.renveno.game.bean.emums;

/**
 * The trailing comma after DEACTIVATE is legal. Reordering changes ordinal values.
 */
public enum StatusAccount {
    NORMAL,         //正常
    LOCKED,         //封号
    AD_LOCKED,      //防沉迷
    CANCELACCOUNT,  //注销账号
    DEACTIVATE,     //停用
}
