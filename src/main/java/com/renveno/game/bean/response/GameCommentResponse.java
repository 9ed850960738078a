/*
 * One game comment with its author, text, score, counts and images, plus an embedded partial list
 * of replies held as ReplyListBean. Loaded data is read through getters, and only the like flag
 * and like count of the comment and of each reply can change, so a like toggle can update the
 * object in place. Time and duration arrive as ready-made strings, so no formatting happens here.
 */
package com.renveno.game.bean.response;

import java.util.List;

/**
 * 游戏评论
 */
public class GameCommentResponse {

    //    评论id
    private String id;
    //    评论人昵称
    private String nickname;
    //    评论人头像
    private String headPortrait;
    //    评论内容
    private String content;
    //    评论时间 (已格式化)
    private String createTime;
    //    游戏时长 (已格式化)
    private String duration;
    //    评分
    private int score;
    //    点赞数
    private int likes;
    //    回复数
    private int replys;
    //    当前用户是否已点赞
    private boolean hasLikes;
    //    评论图片
    private List<String> imgList;
    //    部分回复
    private List<ReplyListBean> replyListBean;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * The comment's flag is read with getHasLikes, while ReplyListBean uses isHasLikes for the
     * same kind of flag.
     */
    public boolean getHasLikes() {
        return hasLikes;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the field directly without copying; it is null if the response never filled it.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public int getLikes() {
        return likes;
    }

    public String getNickname() {
        return nickname;
    }

    public List<ReplyListBean> getReplyListBean() {
        return replyListBean;
    }

    public int getReplys() {
        return replys;
    }

    public int getScore() {
        return score;
    }

    /**
     * The flag and the count have separate setters, so a like toggle must update both: for example
     * false/12 becomes true/13. Otherwise the state and the count drift apart.
     */
    public void setHasLikes(boolean hasLikes) {
        this.hasLikes = hasLikes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * 评论下的回复
     */
    public static class ReplyListBean {

        //    回复id
        private String id;
        //    回复人id
        private String userId;
        //    回复人昵称
        private String nickname;
        //    被回复人昵称
        private String toNickname;
        //    回复人头像
        private String headPortrait;
        //    回复内容
        private String content;
        //    回复时间 (已格式化)
        private String createTime;
        //    点赞数
        private int likes;
        //    当前用户是否已点赞
        private boolean hasLikes;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public int getLikes() {
            return likes;
        }

        public String getNickname() {
            return nickname;
        }

        public String getToNickname() {
            return toNickname;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isHasLikes() {
            return hasLikes;
        }

        /**
         * The same pairing applies here as on the comment: change the flag and the count together.
         */
        public void setHasLikes(boolean hasLikes) {
            this.hasLikes = hasLikes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
