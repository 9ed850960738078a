/*
 * Card duration kinds (week through year) with Chinese labels. The declaration order is not sorted
 * by length.
 */
package com.renveno.game.bean.emums;

public enum GameCardType {
    WEEK("周卡"),
    MONTH("月卡"),
    YEAR("年卡"),
    QUARTER("季卡"),
    HALF_A_YEAR("半年卡");
    public String value;

    GameCardType(String value) {
        this.value = value;
    }
}
