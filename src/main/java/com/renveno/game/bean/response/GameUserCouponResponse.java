/*
 * Describes a coupon either offered to or held by the user, with timing, spend thresholds, counts,
 * and enums for its kind, source and claim state. It implements Serializable so the whole object,
 * child coupons included, can pass through a Bundle. Java serialization then requires every held
 * value, including the enums and the lists, to be serializable too. Only count and get can change
 * after loading.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.CouponType;
import com.renveno.game.bean.emums.GameUserCouponType;
import com.renveno.game.bean.emums.GifPackStatus;
import java.io.Serializable;
import java.util.List;

/**
 * 优惠券 (可领取的券/用户已领的券), 整个对象经Bundle传给券详情页
 */
public class GameUserCouponResponse implements Serializable {

    //    优惠券id
    private String id;
    //    游戏id
    private String gameId;
    //    游戏名
    private String gameName;
    //    优惠券名称
    private String couponName;
    //    使用说明
    private String remark;
    //    适用范围标题
    private String availableTitle;
    //    领取条件
    private String receiveLimitRemark;
    //    使用角色
    private String usePlayer;
    //    优惠券类型
    private CouponType couponType;
    //    券的来源类型
    private GameUserCouponType type;
    //    领取状态
    private GifPackStatus status;
    //    有效期开始
    private long beginTime;
    //    有效期结束
    private long endTime;
    //    活动开始时间
    private long activityBeginTime;
    //    活动结束时间
    private long activityEndTime;
    //    满多少可用, 0为无门槛
    private long fillMoney;
    //    抵扣金额
    private long discountAmount;
    //    领取后有效天数
    private int days;
    //    数量
    private int count;
    //    剩余数量
    private int occupiedNum;
    //    同类券张数
    private int repeatNum;
    //    券编号数量
    private int couponNumber;
    //    有效期类型: true为领取后按天数计算
    private boolean expiryType;
    //    是否已领取
    private boolean get;
    //    不可用游戏id
    private List<String> disableGameIds;
    //    子券列表
    private List<GameUserCouponResponse> childList;

    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public String getAvailableTitle() {
        return availableTitle;
    }

    public long getBeginTime() {
        return beginTime;
    }

    /**
     * Children have the parent's own type, so coupons can nest; serializing the parent serializes
     * every child as well, and an unfilled list is returned as null.
     */
    public List<GameUserCouponResponse> getChildList() {
        return childList;
    }

    public int getCount() {
        return count;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public int getDays() {
        return days;
    }

    /**
     * Returned without copying; it is null when the response omitted it.
     */
    public List<String> getDisableGameIds() {
        return disableGameIds;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Worked case: fillMoney 100 with discountAmount 10 means a spend of 100 takes 10 off, while a
     * fillMoney of 0 lets the discount apply to any amount.
     */
    public long getFillMoney() {
        return fillMoney;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getId() {
        return id;
    }

    public int getOccupiedNum() {
        return occupiedNum;
    }

    public String getReceiveLimitRemark() {
        return receiveLimitRemark;
    }

    public String getRemark() {
        return remark;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public GifPackStatus getStatus() {
        return status;
    }

    public GameUserCouponType getType() {
        return type;
    }

    public String getUsePlayer() {
        return usePlayer;
    }

    /**
     * When this is true the validity period is driven by days, so days is the value that matters
     * for it rather than beginTime and endTime.
     */
    public boolean isExpiryType() {
        return expiryType;
    }

    public boolean isGet() {
        return get;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * setGet and setCount are the only mutators, so a local claim can flip get and adjust count on
     * the object that was passed around; every other value keeps what was loaded.
     */
    public void setGet(boolean get) {
        this.get = get;
    }
}
