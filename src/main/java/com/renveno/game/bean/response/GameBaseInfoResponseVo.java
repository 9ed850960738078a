/*
 * Page of search results: a list of GameBaseInfoResponse entries and a last flag that defaults to
 * false. The nested ListBean is a separate, flatter form of a game entry whose media type is a
 * plain string, score an int and lists wildcard-typed; the outer class's list does not use it.
 */
package com.renveno.game.bean.response;

import java.util.List;

//搜索推荐
public class GameBaseInfoResponseVo {

    /**
     * last : true
     * list : []
     */

    private boolean last;
    private List<GameBaseInfoResponse> list;

    /**
     * Returns the stored reference, possibly null; unlike GameBaseInfoResponse's list getters
     * there is no empty-list fallback.
     */
    public List<GameBaseInfoResponse> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setList(List<GameBaseInfoResponse> list) {
        this.list = list;
    }

    /**
     * Static nested class, so instances need no outer object. Unlike GameBaseInfoResponse it keeps
     * mediaType as a String rather than a GameMediaType, so any text is accepted without checking.
     */
    public static class ListBean {
        /**
         * categoryList : []
         * cover : string
         * gameStartTime : string
         * icon : string
         * id : string
         * mediaType : VIDEO
         * name : string
         * recommendReasons : string
         * scores : 0
         * tags : []
         */

        private String cover;
        private String gameStartTime;
        private String icon;
        private String id;
        private String mediaType;
        private String name;
        private String recommendReasons;
        /**
         * An int here, where GameBaseInfoResponse keeps scores as a double.
         */
        private int scores;
        /**
         * Wildcard lists accept a list of any element type through the setters, but reads give
         * callers only Object elements.
         */
        private List<?> categoryList;
        private List<?> tags;

        public List<?> getCategoryList() {
            return categoryList;
        }

        public String getCover() {
            return cover;
        }

        public String getGameStartTime() {
            return gameStartTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getName() {
            return name;
        }

        public String getRecommendReasons() {
            return recommendReasons;
        }

        public int getScores() {
            return scores;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setCategoryList(List<?> categoryList) {
            this.categoryList = categoryList;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGameStartTime(String gameStartTime) {
            this.gameStartTime = gameStartTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendReasons(String recommendReasons) {
            this.recommendReasons = recommendReasons;
        }

        public void setScores(int scores) {
            this.scores = scores;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }
    }
}
