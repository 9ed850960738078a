/*
 * Wraps a user's list of recovery records together with a user id and a tip text, all stored and
 * returned as given.
 */
package com.renveno.game.bean.response;

import java.util.List;

public class GamePlayerRecoveryResponseAll {
    private String userId;
    private String tips;//提示

    /**
     * This field is public, so callers can also read or assign it directly instead of using
     * setList; both routes share the same list reference.
     */
    public List<GamePlayerRecoveryResponse> list;

    public List<GamePlayerRecoveryResponse> getList() {
        return list;
    }

    public String getTips() {
        return tips;
    }

    public String getUserId() {
        return userId;
    }

    public void setList(List<GamePlayerRecoveryResponse> list) {
        this.list = list;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
