/*
 * An EditText that keeps the caret at the end of its text and swallows a quick second tap, so the
 * user cannot double-tap to select characters.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {
    /**
     * Time of the last ACTION_DOWN; starting at 0 makes the first tap's gap large, so it always
     * passes.
     */
    private long lastTime = 0;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Moves the caret back to the end after any selection change, so text can only be edited
        // at its end.
        VerifyCodeEditText.this.setSelection(VerifyCodeEditText.this.getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long thisTime = System.currentTimeMillis();
            long temp = thisTime - lastTime;
            // Updated on every press, so a run of taps each less than 500 ms apart is swallowed
            // after the first.
            lastTime = thisTime;
            // E.g. presses at 1000 ms and 1300 ms give a gap of 300, so the second is consumed; a
            // 700 ms gap passes through.
            if (temp < 500) {//双击事件
                //去掉EditText的双击选择字符功能
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
