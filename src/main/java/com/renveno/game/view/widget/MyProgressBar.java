/*
 * Makes a SeekBar whose touch input can be switched off. After setTouch(false), onTouchEvent
 * returns false without passing the event to SeekBar, so the user cannot drag the thumb while
 * progress can still be set in code.
 */
package com.renveno.game.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class MyProgressBar extends SeekBar {
    /**
     * Starts true, so the bar stays draggable until setTouch(false) is called.
     */
    private boolean touch = true;

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touch) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }
}
