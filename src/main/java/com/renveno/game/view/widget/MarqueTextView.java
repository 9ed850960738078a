/*
 * Makes a text view that always reports itself focused, so marquee scrolling, which TextView runs
 * only for focused or selected views, keeps running without real focus.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯TextView
 */
public class MarqueTextView extends AppCompatTextView {
    public MarqueTextView(Context context) { super(context); }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //返回true 一直处于 获取了焦点 的状态
    public boolean isFocused() { return true;}
}
