/*
 * Describes one game-transfer welfare entry: a coin reward, lists of coupons and gift packs,
 * timestamps, a welfare type, and exchange, grade and integral values. The nested GameTurnCoupon
 * and GameTurnGiftPack beans are the element types of the two lists. Like the outer class, they
 * only store and return the values set on them. Nothing here computes one field from another, so
 * totals and flags are whatever the caller supplies.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameTurnWelfareType;

import java.util.List;

//转游福利
public class GameTurnWelfareResponse {

    private String id;
    private String welfareId; // 福利Id
    private int amount;//奖励币
    /**
     * The setter and getter share the caller's list reference, as they do for gifts; a null list
     * stays null.
     */
    private List<GameTurnCoupon> coupons;
    private List<GameTurnGiftPack> gifts;
    private String icon; //图标
    /**
     * createTime and updateTime are raw longs, 0 until set, and no ordering between them is
     * enforced.
     */
    private long createTime;
    private long updateTime;
    /**
     * Stored separately from amount and not summed from the coupons or gifts here.
     */
    private int totalAmount;
    private GameTurnWelfareType welfareType;
    /**
     * Starts false, and grade and integral start at 0, so an entry built without these values
     * reads as not exchanged, with zero grade and integral.
     */
    private boolean hasExchange = false;
    private int grade = 0;
    private int integral = 0;

    public int getAmount() {
        return amount;
    }

    public List<GameTurnCoupon> getCoupons() {
        return coupons;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<GameTurnGiftPack> getGifts() {
        return gifts;
    }

    public int getGrade() {
        return grade;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public GameTurnWelfareType getWelfareType() {
        return welfareType;
    }

    public boolean isHasExchange() {
        return hasExchange;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCoupons(List<GameTurnCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGifts(List<GameTurnGiftPack> gifts) {
        this.gifts = gifts;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHasExchange(boolean hasExchange) {
        this.hasExchange = hasExchange;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }

    public void setWelfareType(GameTurnWelfareType welfareType) {
        this.welfareType = welfareType;
    }

    /**
     * A static nested type, so instances exist without an outer welfare object; like
     * GameTurnGiftPack, it has only the default constructor.
     */
    public static class GameTurnCoupon {
        private String gameCouponId;
        private String gameCouponName;
        /**
         * A long with no unit or scale applied in this class; it is 0 when unset.
         */
        private long discountAmount;

        public long getDiscountAmount() {
            return discountAmount;
        }

        public String getGameCouponId() {
            return gameCouponId;
        }

        public String getGameCouponName() {
            return gameCouponName;
        }

        public void setDiscountAmount(long discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setGameCouponId(String gameCouponId) {
            this.gameCouponId = gameCouponId;
        }

        public void setGameCouponName(String gameCouponName) {
            this.gameCouponName = gameCouponName;
        }
    }

    public static class GameTurnGiftPack {
        private String gameGiftId;
        private String gameGiftName;
        /**
         * A plain int with no range check, 0 when unset; state is likewise false when unset.
         */
        private int day;
        private boolean state;
        private String icon;

        public int getDay() {
            return day;
        }

        public String getGameGiftId() {
            return gameGiftId;
        }

        public String getGameGiftName() {
            return gameGiftName;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isState() {
            return state;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setGameGiftId(String gameGiftId) {
            this.gameGiftId = gameGiftId;
        }

        public void setGameGiftName(String gameGiftName) {
            this.gameGiftName = gameGiftName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
