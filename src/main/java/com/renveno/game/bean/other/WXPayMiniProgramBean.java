/*
 * Mini program payment target holding the original id and the launch path, read-only and filled
 * only reflectively.
 */
package com.renveno.game.bean.other;

/**
 * 微信小程序支付: 拉起的小程序与路径
 */
public class WXPayMiniProgramBean {

    //    小程序原始id
    private String userName;
    //    拉起小程序的路径
    private String path;

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
