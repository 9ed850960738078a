package com.renveno.game.bean.emums;

/**
 * ATUO is spelled as it stands. Renaming it changes name() and valueOf lookups.
 */
public enum RechargeApply {
    FORBID,         //禁止
    ATUO,           //自动
    MANUAL,         //手动
    CUSTOMER        //联系客服
}
