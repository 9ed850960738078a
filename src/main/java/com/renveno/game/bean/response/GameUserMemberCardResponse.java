/*
 * Savings card screen data: the rule text, the user's card, and a list of daily bonus-coin
 * records, with each nested bean read-only.
 */
package com.renveno.game.bean.response;

import java.util.List;

/**
 * 用户省钱卡 (规则、卡信息、每日赠币记录)
 */
public class GameUserMemberCardResponse {

    //    规则说明
    private String rule;
    //    用户的省钱卡
    private GameUserMemberCardBean gameUserMemberCard;
    //    每日赠币领取记录
    private List<GameGiveCoinsRecordResponsesBean> gameGiveCoinsRecordResponses;

    public List<GameGiveCoinsRecordResponsesBean> getGameGiveCoinsRecordResponses() {
        return gameGiveCoinsRecordResponses;
    }

    /**
     * Returned as held, so it is null when the response had no card object; check it before
     * reading the expiry or the total.
     */
    public GameUserMemberCardBean getGameUserMemberCard() {
        return gameUserMemberCard;
    }

    public String getRule() {
        return rule;
    }

    /**
     * 用户的省钱卡
     */
    public static class GameUserMemberCardBean {

        //    到期时间
        private long expireTime;
        //    累计已领取金额
        private double giveCoinsTotal;

        public long getExpireTime() {
            return expireTime;
        }

        /**
         * A double total, unlike the int coins on each daily record, so the sum may carry
         * fractions.
         */
        public double getGiveCoinsTotal() {
            return giveCoinsTotal;
        }
    }

    /**
     * 每日赠币: state 1已领取 2已过期 3今日可领取 4未到领取日期
     */
    public static class GameGiveCoinsRecordResponsesBean {

        //    状态
        private int state;
        //    赠币数
        private int coins;
        //    显示日期
        private String showDate;
        //    领取日期
        private long receiveDate;

        public int getCoins() {
            return coins;
        }

        public long getReceiveDate() {
            return receiveDate;
        }

        public String getShowDate() {
            return showDate;
        }

        /**
         * Returns the raw int code, one of the four listed in the class note; an unlisted value
         * passes through unmapped, so callers need a default branch.
         */
        public int getState() {
            return state;
        }
    }
}
