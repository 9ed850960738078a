/*
 * Immutable bundle of share content: the constructor takes all four values and only getters
 * follow, so a different share needs a new instance.
 */
package com.renveno.game.bean.other;

import android.graphics.Bitmap;

/**
 * 微信分享内容
 */
public class ShareBean {

    //    标题
    private String title;
    //    描述
    private String content;
    //    链接
    private String link;
    //    缩略图/分享图
    private Bitmap bitmap;

    /**
     * The arguments are stored as given, so a null bitmap or link is not rejected here.
     */
    public ShareBean(String title, String content, String link, Bitmap bitmap) {
        this.title = title;
        this.content = content;
        this.link = link;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
