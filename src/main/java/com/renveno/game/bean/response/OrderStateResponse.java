/*
 * Holds only whether an order is paid; if the value is never set it stays false.
 */
package com.renveno.game.bean.response;

/**
 * 订单支付状态
 */
public class OrderStateResponse {

    //    是否已支付
    private boolean state;

    public boolean isState() {
        return state;
    }
}
