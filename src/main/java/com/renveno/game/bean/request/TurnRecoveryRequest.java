/*
 * Request carrying a single welfare info id; with no no-argument constructor declared, the id is
 * passed in when the object is created and can be replaced later through the setter.
 */
package com.renveno.game.bean.request;

public class TurnRecoveryRequest {

    /**
     * welfareInfoId : string
     */

    private String welfareInfoId;

    public TurnRecoveryRequest(String welfareInfoId) {
        this.welfareInfoId = welfareInfoId;
    }

    public String getWelfareInfoId() {
        return welfareInfoId;
    }

    public void setWelfareInfoId(String welfareInfoId) {
        this.welfareInfoId = welfareInfoId;
    }

}
