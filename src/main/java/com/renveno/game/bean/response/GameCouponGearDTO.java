/*
 * Serializable coupon tier: a fill amount and a discount amount as longs, a count, a tag, a list
 * of GameUserCouponResponse entries, a limit remark, a group flag, activity begin and end times,
 * an occupied count and a got flag. Several accessors are named differently from their fields, so
 * code must go through the accessor names noted below rather than the field names.
 */
package com.renveno.game.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also serializes childList's elements, so any
 * GameUserCouponResponse instances in it must be serializable as well.
 */
public class GameCouponGearDTO implements Serializable {
    private String id;
    private int count;
    private long discountAmount;
    private long fillMoney;
    private String tag;
    /**
     * Read and written through getCouponList and setCouponList.
     */
    private List<GameUserCouponResponse> childList;
    /**
     * Read and written through getGaveCondition and setGaveCondition.
     */
    private String receiveLimitRemark;
    /**
     * Read through isGroup and written through setGroup.
     */
    private boolean isGroup;
    /**
     * Begin and end times are longs that read 0 when never set.
     */
    private long activityBeginTime;
    private long activityEndTime;
    /**
     * Read and written through getRemainNum and setRemainNum.
     */
    private int occupiedNum;
    /**
     * Starts false; read through getGet and written through setGet.
     */
    private boolean isGet=false;


    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public int getCount() {
        return count;
    }

    public List<GameUserCouponResponse> getCouponList() {
        return childList;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public long getFillMoney() {
        return fillMoney;
    }

    public String getGaveCondition() {
        return receiveLimitRemark;
    }

    public boolean getGet() {
        return isGet;
    }

    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public int getRemainNum() {
        return occupiedNum;
    }

    public String getTag() {
        return tag;
    }

    public void setActivityBeginTime(long activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponList(List<GameUserCouponResponse> couponList) {
        this.childList = couponList;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFillMoney(long fillMoney) {
        this.fillMoney = fillMoney;
    }

    public void setGaveCondition(String gaveCondition) {
        this.receiveLimitRemark = gaveCondition;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemainNum(int remainNum) {
        this.occupiedNum = remainNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
