/*
 * Request carrying one tips type string, set at construction and changeable later through its
 * setter; nothing checks its value.
 */
package com.renveno.game.bean.request;

public class SpecialTipsRequest {
    private String tipsType;

    public SpecialTipsRequest(String tipsType) {
        this.tipsType = tipsType;
    }

    public String getTipsType() {
        return tipsType;
    }

    public void setTipsType(String tipsType) {
        this.tipsType = tipsType;
    }
}
