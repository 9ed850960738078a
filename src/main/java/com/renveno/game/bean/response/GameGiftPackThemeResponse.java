/*
 * Describes one gift pack theme: its id, name, cover, remark, rule, receive limit, online time and
 * state, and the GameGiftPackThemePlayResponse gift entries listed under it. Every member is a
 * plain field with a getter and setter, and no method checks or derives a value.
 */
package com.renveno.game.bean.response;

import java.util.List;

public class GameGiftPackThemeResponse{

    private String id;
    private String cover;
    private long onlineTime;
    /**
     * The list passed to setPlays is stored as is, without a copy, so changes made through the
     * list from getPlays are seen by every holder of it. It stays null until it is set.
     */
    private List<GameGiftPackThemePlayResponse> plays;
    private String receiveLimit;
    private String rule;
    private boolean state;
    /**
     * Unlike every other flag in this package's shown beans, this one starts true, so an instance
     * reports isHasFormal as true unless setHasFormal(false) is called.
     */
    private boolean hasFormal = true;
    private String name;
    private String remark;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public List<GameGiftPackThemePlayResponse> getPlays() {
        return plays;
    }

    public String getReceiveLimit() {
        return receiveLimit;
    }

    public String getRemark() {
        return remark;
    }

    public String getRule() {
        return rule;
    }

    /**
     * This getter returns a boolean but uses the get prefix, so callers must use getState, not
     * isState.
     */
    public boolean getState() {
        return state;
    }

    public boolean isHasFormal() {
        return hasFormal;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasFormal(boolean hasFormal) {
        this.hasFormal = hasFormal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPlays(List<GameGiftPackThemePlayResponse> plays) {
        this.plays = plays;
    }

    public void setReceiveLimit(String receiveLimit) {
        this.receiveLimit = receiveLimit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setState(boolean state) {
        this.state = state;
    }


}
