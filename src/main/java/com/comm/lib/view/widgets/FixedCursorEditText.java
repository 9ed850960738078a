/*
 * An EditText that draws its hint right-aligned inside the right padding, instead of in the normal
 * hint position. At construction it saves the hint and clears the built-in one. onDraw then paints
 * the saved hint itself while the field is empty, in the current hint colour, centred vertically.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.comm.lib.R;

/**
 * 提示文字靠右绘制的EditText
 */
public class FixedCursorEditText extends AppCompatEditText {

    /**
     * The hint is drawn with this paint; its text size is copied from the view once, in init.
     */
    private Paint mHintPaint;
    private CharSequence mHint;
    /**
     * Cached hint colour; the paint colour is changed only when the colour for the current state
     * differs from this value.
     */
    private int mCurHintTextColor;

    public FixedCursorEditText(Context context) {
        this(context, null);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mHint = getHint();
        // Clearing the built-in hint keeps the platform from drawing a second, left-aligned copy.
        setHint("");
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mHintPaint.setTextSize(getTextSize());
        // With RIGHT alignment, the x given to drawText marks where the hint ends, not where it
        // starts.
        mHintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mHint) && TextUtils.isEmpty(getText())) {
            canvas.save();
            final ColorStateList hintColors = getHintTextColors();
            if (hintColors != null) {
                final int hintColor = hintColors.getColorForState(getDrawableState(), 0);
                if (hintColor != mCurHintTextColor) {
                    mCurHintTextColor = hintColor;
                    mHintPaint.setColor(mCurHintTextColor);
                }
            }
            final Paint.FontMetricsInt fm = mHintPaint.getFontMetricsInt();
            // Centres the text box vertically. With height 100, top -30 and bottom 8: (100 - 8 -
            // 30) / 2 = 31, and 31 + 30 = 61 is the baseline, so the text fills 31 to 69.
            int y = (getHeight() - fm.bottom + fm.top) / 2 - fm.top;
            // Adding getScrollX keeps the hint at the visible right edge when the content is
            // scrolled.
            canvas.drawText(mHint, 0, mHint.length(), getWidth() - getPaddingRight() + getScrollX(), y, mHintPaint);
            canvas.restore();
        }
    }
}
