/*
 * A comment publishing request with text, a game id, a score and a list of media items of the
 * nested Medias type, on top of the common device fields.
 */
package com.renveno.game.bean.request;

import java.util.List;

public class GamePublishCommentRequest extends BaseRequest {

    //    评论内容
    private String content;
    //    游戏id
    private String gameId;
    //    图片集合
    private List<Medias> medias;
    //    评分
    private int score;

    public String getContent() {
        return content;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this request.
     */
    public List<Medias> getMedias() {
        return medias;
    }

    /**
     * score is an int that reads 0 if never set; no range is enforced here.
     */
    public int getScore() {
        return score;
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

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public String toString() {
        // Builds a readable dump of content, game id, medias and score. The medias part relies on
        // Medias.toString below, and the device fields from BaseRequest are left out.
        return "GamePublishCommentRequest{" +
                "content='" + content + '\'' +
                ", gameId='" + gameId + '\'' +
                ", medias=" + medias +
                ", score=" + score +
                '}';
    }

    /**
     * A static nested class, so it is built without an outer request. It is a distinct type from
     * GamePublishReplyRequest.Medias even though the fields match, so a list of one cannot be
     * passed where the other is expected.
     */
    public static class Medias{

        private String base;
        /**
         * cover and state are primitive booleans and default to false, while height, length and
         * width default to 0.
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

        /**
         * The boolean getters here use the get prefix rather than is.
         */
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

        @Override
        public String toString() {
            // Quotes the String fields and prints the others bare, so a null base shows as
            // base='null'.
            return "Medias{" +
                    "base='" + base + '\'' +
                    ", cover=" + cover +
                    ", height=" + height +
                    ", key='" + key + '\'' +
                    ", length=" + length +
                    ", mediaType='" + mediaType + '\'' +
                    ", state=" + state +
                    ", title='" + title + '\'' +
                    ", width=" + width +
                    '}';
        }
    }
}
