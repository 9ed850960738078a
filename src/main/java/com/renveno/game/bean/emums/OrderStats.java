/*
 * Payment states of an order, from unpaid to fully refunded, with Chinese labels that getValue
 * returns.
 */
package com.renveno.game.bean.emums;

public enum OrderStats {
    NOT_PAY("未支付"),               //未支付
    PAY_VERIFIED("支付成功"),          //支付成功
    REFUNDED_PARTIAL("部分退款"),      //部分退款
    REFUNDED_ALL("全额退款");          //全额退款

    public String value;
    OrderStats(String msg) {
        this.value = msg;
    }

    public String getValue() {
        return value;
    }
}
