/*
 * A JzvdStd subclass that adds only the two constructors needed to create it in code and from XML
 * layouts, and keeps all of the parent's player behaviour.
 */
package com.renveno.game.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 列表与详情轮播里的视频播放器 (布局中 item_video_view / item_video_view2),
 * 封面、播放控制与全屏都用 JzvdStd 自带的。
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
