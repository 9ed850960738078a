/*
 * Read-only data for the game-transfer centre: rule text, the user's transfer points, the count of
 * unclaimed gift packs, and the games that can be transferred into. Only the nested DataBean
 * implements Serializable, so a single entry can be passed whole to the claim-detail page in a
 * Bundle. The outer response does not implement it and cannot be put into a Bundle that way.
 */
package com.renveno.game.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 转游中心
 */
public class HomeTurnListResponse {

    //    规则说明
    private String ruleTip;
    //    转游点
    private int totalIntegral;
    //    未领取礼包数
    private int unclaimedGifts;
    //    可转入的游戏
    private List<DataBean> turnPlays;

    public String getRuleTip() {
        return ruleTip;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    /**
     * Returns the held list reference, which is null until deserialization sets it, so check it
     * before iterating.
     */
    public List<DataBean> getTurnPlays() {
        return turnPlays;
    }

    public int getUnclaimedGifts() {
        return unclaimedGifts;
    }

    /**
     * 可转入的游戏, 整个对象经Bundle传给领取详情页
     */
    public static class DataBean implements Serializable {

        //    游戏id
        private String id;
        //    游戏名
        private String name;
        //    图标
        private String icon;
        //    转游福利id
        private String welfareId;
        //    分类
        private List<String> categoryList;
        //    标签
        private List<String> gameTags;
        //    评分
        private double scores;
        //    在玩人数
        private int players;
        //    代金券数
        private long couponCount;
        //    礼包数
        private long giftCount;
        //    福利档位数
        private int gradeCount;
        //    最高可得
        private double highestAmount;

        public List<String> getCategoryList() {
            return categoryList;
        }

        /**
         * couponCount and giftCount are longs, while gradeCount and players are ints; keep these
         * widths when summing or formatting them.
         */
        public long getCouponCount() {
            return couponCount;
        }

        public List<String> getGameTags() {
            return gameTags;
        }

        public long getGiftCount() {
            return giftCount;
        }

        public int getGradeCount() {
            return gradeCount;
        }

        /**
         * highestAmount and scores are doubles, so format them for display instead of printing the
         * raw value.
         */
        public double getHighestAmount() {
            return highestAmount;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPlayers() {
            return players;
        }

        public double getScores() {
            return scores;
        }

        public String getWelfareId() {
            return welfareId;
        }
    }
}
