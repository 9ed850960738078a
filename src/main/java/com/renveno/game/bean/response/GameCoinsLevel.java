/*
 * Describes one coin purchase level: a coin count, a give amount, a level number, original and
 * current prices, default and state flags, a remark and create and update metadata. Every field
 * has a getter and a setter, and none is checked or derived.
 */
package com.renveno.game.bean.response;

public class GameCoinsLevel {

    /**
     * coins : 680
     * createTime : 2022-11-25 16:33:31
     * createUserId :
     * give : 20
     * hasDefault : true
     * id : 3939a26ac6d7a7eda01d0996cf7c7a94
     * level : 6
     * originalPrice : 68
     * price : 6.8
     * remark :
     * state : true
     * updateTime : 2022-11-25 16:33:31
     * updateUserId :
     */

    private int coins;
    /**
     * Times and user ids are kept as plain strings; nothing here parses or validates them.
     */
    private String createTime;
    private String createUserId;
    private int give;
    /**
     * Both flags default to false until set.
     */
    private boolean hasDefault;
    private String id;
    private int level;
    private double originalPrice;
    /**
     * A double, so a value such as 6.8 is held in binary floating point and may not be exact.
     */
    private double price;
    private String remark;
    private boolean state;
    private String updateTime;
    private String updateUserId;

    public int getCoins() {
        return coins;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getGive() {
        return give;
    }

    public boolean isHasDefault() {
        return hasDefault;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public void setHasDefault(boolean hasDefault) {
        this.hasDefault = hasDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Takes an int and widens it into the double field, so this setter stores only whole numbers;
     * for example 68 becomes 68.0.
     */
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
