/*
 * Holds a success tip string and a boolean state flag, which stays false until set; both have
 * plain getters and setters.
 */
package com.renveno.game.bean.response;

//注销
public class CancellationResponse {


    /**
     * successTip : string
     * state : 0
     */

    private String successTip;
    private boolean state;

    public String getSuccessTip() {
        return successTip;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state){
        this.state=state;
    }

    public void setSuccessTip(String successTip) {
        this.successTip = successTip;
    }
}
