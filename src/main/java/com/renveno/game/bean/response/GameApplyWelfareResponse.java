/*
 * Returns the new application id after a welfare application.
 */
package com.renveno.game.bean.response;

/**
 * 福利申请结果
 */
public class GameApplyWelfareResponse {

    //    申请id
    private String id;

    public String getId() {
        return id;
    }
}
