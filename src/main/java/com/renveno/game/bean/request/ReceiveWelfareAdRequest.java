/*
 * Claims a welfare ad by its ad id, which is the only field.
 */
package com.renveno.game.bean.request;

/**
 * 领取福利广告请求
 */
public class ReceiveWelfareAdRequest extends BaseRequest {

    //    广告id
    private String adId;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
