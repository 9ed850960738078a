/*
 * A ViewPager whose touch handling is reduced to one flag, false by default. Both overrides return
 * the flag without calling super, so with false the touches pass on to child views and the user
 * cannot drag the pager.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {
    private boolean slide = false;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }


    public void setScrollable(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slide;
    }
}
