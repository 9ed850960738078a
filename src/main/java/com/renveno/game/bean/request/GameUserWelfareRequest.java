/*
 * Looks up the details of one welfare application by its application id.
 */
package com.renveno.game.bean.request;

/**
 * 用户福利申请详情请求
 */
public class GameUserWelfareRequest extends BaseRequest {

    //    福利申请id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
