/*
 * A reply publishing request naming the parent comment, the game, the user being replied to, the
 * content, and media items of its own nested Medias type.
 */
package com.renveno.game.bean.request;

import java.util.List;

/**
 * Unlike GamePublishCommentRequest, neither this class nor its Medias overrides toString, so
 * logging one shows Object's default class name and hash code.
 */
public class GamePublishReplyRequest extends BaseRequest {

    //    评论id
    private String commentId;
    //    回复内容
    private String content;
    //    游戏id
    private String gameId;
    //    图片集合
    private List<Medias> medias;
    //    回复用户id
    private String toUserId;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Returns the stored list reference, not a copy, so edits by the caller show up in the
     * request.
     */
    public List<Medias> getMedias() {
        return medias;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMedias(List<Medias> medias) {
        this.medias = medias;
    }

    /**
     * toUserId stays null until set.
     */
    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * A separate static type from GamePublishCommentRequest.Medias with the same fields, so lists
     * of the two cannot be swapped without copying each item.
     */
    public static class Medias{

        private String base;
        /**
         * cover and state default to false, and height, length and width to 0, when never set.
         */
        private boolean cover;
        private int height;
        private String key;
        private int length;
        private String mediaType;
        private boolean state;
        private String title;
        private int width;

        public String getBase() {
            return base;
        }

        public boolean getCover() {
            return cover;
        }

        public int getHeight() {
            return height;
        }

        public String getKey() {
            return key;
        }

        public int getLength() {
            return length;
        }

        public String getMediaType() {
            return mediaType;
        }

        public boolean getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Setters store values as given; key, base and mediaType are not checked for format.
         */
        public void setBase(String base) {
            this.base = base;
        }

        public void setCover(boolean cover) {
            this.cover = cover;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }
}
