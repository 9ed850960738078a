/*
 * Search page data held in two lists, hot category names and hot games, where each item is a
 * nested read-only bean.
 */
package com.renveno.game.bean.response;

import java.util.List;

/**
 * 搜索页 热门分类与热门游戏
 */
public class GameHotSearchResponse {

    //    热门分类
    private List<HotCategoriesBean> hotCategories;
    //    热门游戏
    private List<HotGamesBean> hotGames;

    /**
     * Both getters return the lists as held, without copying, so null stays null and changes made
     * by callers affect this object.
     */
    public List<HotCategoriesBean> getHotCategories() {
        return hotCategories;
    }

    public List<HotGamesBean> getHotGames() {
        return hotGames;
    }

    public static class HotCategoriesBean {

        //    分类名
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class HotGamesBean {

        //    游戏id
        private String gameId;
        //    图标
        private String icon;
        //    游戏名
        private String name;
        //    首充折扣
        private double firstDiscount;
        //    续充折扣, 10为不打折
        private double renewalDiscount;

        public double getFirstDiscount() {
            return firstDiscount;
        }

        public String getGameId() {
            return gameId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        /**
         * Returned exactly as parsed with no rounding or range check, so a value such as 8.5 stays
         * 8.5.
         */
        public double getRenewalDiscount() {
            return renewalDiscount;
        }
    }
}
