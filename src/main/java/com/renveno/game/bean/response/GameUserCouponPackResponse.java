/*
 * Models a user's coupon pack view in three levels. The response holds user details, a total, an
 * end date and a list of CouponInfo packs, and each pack holds a list of Coupon entries. All three
 * classes only store and return values, with two exceptions: Coupon.state starts at 3, and getDays
 * and getNum box their int fields into Integer.
 */
package com.renveno.game.bean.response;

import java.util.List;

public class GameUserCouponPackResponse {

    private String id;
    private String nickname;
    private String headPortrait;
    private List<CouponInfo> couponInfos;
    /**
     * Stored as sent, not summed from the coupons in couponInfos here.
     */
    private double couponPackAmount; //优惠券总折扣数
    /**
     * A raw long with no conversion; it is 0 when unset.
     */
    private long couponPackEndDate;
    private String tip;

    public List<CouponInfo> getCouponInfos() {
        return couponInfos;
    }

    public double getCouponPackAmount() {
        return couponPackAmount;
    }

    public long getCouponPackEndDate() {
        return couponPackEndDate;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTip() {
        return tip;
    }

    public void setCouponInfos(List<CouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setCouponPackAmount(double couponPackAmount) {
        this.couponPackAmount = couponPackAmount;
    }

    public void setCouponPackEndDate(long couponPackEndDate) {
        this.couponPackEndDate = couponPackEndDate;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public static class CouponInfo {
        private String userPackId;
        private List<Coupon> coupons;
        private String packName;
        /**
         * An int code with no meaning or range defined in this class.
         */
        private int type;
        private boolean hasReceiveFinish;//领取完

        public List<Coupon> getCoupons() {
            return coupons;
        }

        public String getPackName() {
            return packName;
        }

        public int getType() {
            return type;
        }

        public String getUserPackId() {
            return userPackId;
        }

        public boolean isHasReceiveFinish() {
            return hasReceiveFinish;
        }

        public void setCoupons(List<Coupon> coupons) {
            this.coupons = coupons;
        }

        public void setHasReceiveFinish(boolean hasReceiveFinish) {
            this.hasReceiveFinish = hasReceiveFinish;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserPackId(String userPackId) {
            this.userPackId = userPackId;
        }

        /**
         * Static and nested inside the static CouponInfo, so it can be created directly as
         * GameUserCouponPackResponse.CouponInfo.Coupon.
         */
        public static class Coupon {
            private String couponId;
            private String couponName;
            private int days;
            private int num;
            /**
             * A long amount with no scaling applied here, unlike the ×10 discount getters
             * elsewhere; it is 0 when unset.
             */
            private long discountAmount;
            private String logId;//已领取的优惠券id
            /**
             * Stays 0 until the coupon is given a receive time; no check ties it to logId or
             * state.
             */
            private long receiveDate; //领取时间
            /**
             * A coupon built without a state value therefore reads as 3, not 0, so a 0 must be set
             * explicitly.
             */
            private int state = 3; //0-未领取,1-已领取,2-不可领取,3-已失效
            private String showDate;
            /**
             * Held as free text; no limit is enforced in this class.
             */
            private String receiveLimit; //限制领取

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            /**
             * Boxes the int field, so it never returns null; getNum works the same way.
             */
            public Integer getDays() {
                return days;
            }

            public long getDiscountAmount() {
                return discountAmount;
            }

            public String getLogId() {
                return logId;
            }

            public Integer getNum() {
                return num;
            }

            public long getReceiveDate() {
                return receiveDate;
            }

            public String getReceiveLimit() {
                return receiveLimit;
            }

            public String getShowDate() {
                return showDate;
            }

            public int getState() {
                return state;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            /**
             * Unboxes into the int field, so passing null throws NullPointerException; setNum
             * behaves the same way.
             */
            public void setDays(Integer days) {
                this.days = days;
            }

            public void setDiscountAmount(long discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setLogId(String logId) {
                this.logId = logId;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setReceiveDate(long receiveDate) {
                this.receiveDate = receiveDate;
            }

            public void setReceiveLimit(String receiveLimit) {
                this.receiveLimit = receiveLimit;
            }

            public void setShowDate(String showDate) {
                this.showDate = showDate;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
