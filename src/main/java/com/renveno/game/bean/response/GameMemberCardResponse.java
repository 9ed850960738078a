/*
 * Holds member card data: reward, rule and strategy text for the whole offer, plus the list of
 * individual cards in gameMemberCards. Each GameMemberCardsBean carries an id, an amount, an int
 * value, a GameCardType, a remark and a creation time string.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameCardType;

import java.util.List;

/**
 * des:会员卡实体类
 **/

public class GameMemberCardResponse {

    private String reward;
    private String rule;
    private String strategy;
    /**
     * The list is stored and returned by reference, and it is null until setGameMemberCards is
     * called.
     */
    private List<GameMemberCardsBean> gameMemberCards;

    public List<GameMemberCardsBean> getGameMemberCards() {
        return gameMemberCards;
    }

    public String getReward() {
        return reward;
    }

    public String getRule() {
        return rule;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setGameMemberCards(List<GameMemberCardsBean> gameMemberCards) {
        this.gameMemberCards = gameMemberCards;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    /**
     * Describes one card option. The amount is a double and the value is an int, and nothing in
     * this class derives one from the other.
     */
    public static class GameMemberCardsBean {
        private double amount;
        /**
         * The creation time is held as a String, unlike the long createTime in
         * GameOrderLogResponse, so any parsing or formatting happens outside this class.
         */
        private String createTime;
        private String id;
        private String remark;
        private GameCardType type;
        private int value;

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public GameCardType getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(GameCardType type) {
            this.type = type;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
