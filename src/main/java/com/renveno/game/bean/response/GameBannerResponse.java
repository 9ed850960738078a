/*
 * Banner entry with an id, a title, an int sort value, a cover, a target id, a GameBannerType type
 * and a URL. Only the cover has a setter; the other fields are read through their getters.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameBannerType;

public class GameBannerResponse {

    /**
     * id : e9538e1d-cf6c-4ca6-95c1-5f1504d9990b
     * title : F
     * sort : 短信内容转移到平台
     * url : https://www.google.com.hk
     */

    private String id;
    private String title;
    /**
     * An int that reads 0 when never set.
     */
    private int sort;
    /**
     * cover : cover
     * targetId : targetId
     * type : NOTICE
     */

    private String cover;
    private String targetId;
    private GameBannerType type;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public GameBannerType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The text lists only id, title, sort and url; cover, targetId and type are left out.
     */
    @Override
    public String toString() {
        return "GameBannerResponse{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", sort=" + sort +
                ", url='" + url + '\'' +
                '}';
    }
}
