/*
 * Payment status query for one order number, built either with the number directly or empty and
 * then filled through the setter.
 */
package com.renveno.game.bean.request;

/**
 * 订单支付状态查询
 */
public class OrderStateRequest extends BaseRequest {

    //    订单号
    private String orderNo;

    public OrderStateRequest() {
    }

    public OrderStateRequest(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
