package com.renveno.game.bean.emums;

/**
 * Constants carry no label. Reordering them changes ordinal() and compareTo results.
 */
public enum AuditStatus {
    RECHARGING,     //充值中
    PLATFORMAUDIT,  //平台审核
    CPAUDIT,        //渠道审核
    ISSUED,         //已完成
    ADDSUED         //补发中
}
