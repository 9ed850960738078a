/*
 * Holds an order number, a GamePayWay and the raw response body string as one plain result, filled
 * through setters and read back through getters, each null until set.
 */
package com.renveno.game.bean.other;

import com.renveno.game.bean.emums.GamePayWay;

/**
 * 小程序bean
 */
public class SmallProgramWxBean {
    //    订单号
    private String orderNo;

    //    支付方式
    private GamePayWay payWay;

    //    请求结果字符串
    private String responseBody;

    public String getOrderNo() {
        return orderNo;
    }

    public GamePayWay getPayWay() {
        return payWay;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayWay(GamePayWay payWay) {
        this.payWay = payWay;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
