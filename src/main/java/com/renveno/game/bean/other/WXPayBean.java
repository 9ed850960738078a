/*
 * Holds the seven WeChat app-pay parameters read from an order response, all exposed through
 * getters only. Gson fills the fields by name, and @SerializedName maps the extension field onto
 * packageX.
 */
package com.renveno.game.bean.other;

import com.google.gson.annotations.SerializedName;

/**
 * 微信APP支付参数 (下单接口responseBody的JSON)
 */
public class WXPayBean {

    //    应用id
    private String appid;
    //    商户号
    private String partnerid;
    //    预支付交易会话id
    private String prepayid;
    //    随机字符串
    private String noncestr;
    //    时间戳
    private String timestamp;
    //    签名
    private String sign;
    //    扩展字段, JSON键为package
    @SerializedName("package")
    private String packageX;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * The Java field cannot be named package because that is a reserved word, which is why the
     * annotation does the key mapping.
     */
    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
