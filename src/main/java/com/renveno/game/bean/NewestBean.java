/*
 * Read-only announcement holder pairing the text with a per-day display limit; the fields have no
 * setter or constructor, so they are filled only reflectively.
 */
package com.renveno.game.bean;

/**
 * 最新公告: 每天最多弹出showNum次
 */
public class NewestBean {

    //    公告内容
    private String content;
    //    每天弹出次数
    private int showNum;

    public String getContent() {
        return content;
    }

    public int getShowNum() {
        return showNum;
    }
}
