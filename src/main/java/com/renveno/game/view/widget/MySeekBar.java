/*
 * Draws a marker bitmap and a text label for each value in an array of ticks along the seek bar,
 * on top of the bar's own drawing. drawData stores the ticks, a unit suffix and a drawable
 * resource id. onDraw then calls drawText once per tick. drawText maps the tick to an x offset
 * using the bar's max, and picks the bitmap and offsets by the tick's index and by whether
 * progress has reached it.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.comm.lib.utils.WindowUtils;

public class MySeekBar extends AppCompatSeekBar {
    public long[] number;
    public String textStr;
    public int drawable;
    public Canvas canvas;
    public Paint paint = new Paint();
    public Rect bounds;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the values; nothing is drawn until the next onDraw, and until this is called
     * number is null and onDraw paints just the bar.
     */
    public void drawData(long[] number, String text, int drawable) {
        this.number = number;
        this.textStr = text;
        this.drawable = drawable;
    }

    public void drawText(Canvas canvas, long item, int i) {
        bounds = new Rect();
        int y = getMeasuredHeight();
        int XVlua = getMeasuredWidth();
        int jianju = getPaddingLeft();
        String s;
        // For the unit 元 the value is divided by 100 with long integer division, so 1050 is shown
        // as 10元; any other unit is appended to the raw value.
        if (textStr.equals("元")) {
            s = item / 100 + textStr;
        } else {
            s = item + textStr;
        }

        // The tick must fit in an int, or parseInt throws NumberFormatException.
        int pos = Integer.parseInt(item + "");

        // Integer math with the multiply first: width 1000, left padding 20, max 500 and tick 250
        // give 960 * 250 / 500 = 480; a max of 0 throws ArithmeticException.
        pos = (XVlua - jianju * 2) * pos / getMax();
        bounds.setEmpty();
        paint.setColor(Color.WHITE);
        paint.setTextSize(WindowUtils.dpToPx(getContext(), 12));
        // Bounds measured at 12dp let the label and marker be centred on pos by subtracting half
        // the text width.
        paint.getTextBounds(s, 0, s.length(), bounds);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable, null);
        // bitmap2 is drawn for ticks counted as reached and bitmap for the rest; both are decoded
        // from the same resource id.
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), drawable, null);

        int progress = getProgress();
        // The first tick always gets bitmap2 whatever the progress; with a one-element array only
        // this branch runs.
        if (i == 0) {
            canvas.drawBitmap(bitmap2
                    , pos + jianju - bounds.width() / 2 + WindowUtils.dpToPx(getContext(), 8)
                    , y / 2f + bounds.height() / 2 - WindowUtils.dpToPx(getContext(), 10),
                    paint);
            canvas.drawText(s, pos + jianju - bounds.width() / 2 + WindowUtils.dpToPx(getContext(), 13)
                    , y / 2f + bounds.height() / 2 + WindowUtils.dpToPx(getContext(), 20), paint);
        } else if (i == number.length - 1) {
            // The last tick counts as reached only when it equals progress exactly, while middle
            // ticks use <=; its label is shifted 24dp left of the centred position.
            if (number[i] == progress) {
                canvas.drawBitmap(bitmap2
                        , pos + jianju - bounds.width() / 2 + WindowUtils.dpToPx(getContext(), 13)
                        , y / 2f + bounds.height() / 2 - WindowUtils.dpToPx(getContext(), 10),
                        paint);

            } else {
                canvas.drawBitmap(bitmap
                        , pos + jianju - bounds.width() / 2 + WindowUtils.dpToPx(getContext(), 13)
                        , y / 2f + bounds.height() / 2 - WindowUtils.dpToPx(getContext(), 9),
                        paint);

            }
            canvas.drawText(s
                    , pos + jianju - bounds.width() / 2 - WindowUtils.dpToPx(getContext(), 24)
                    , y / 2f + bounds.height() / 2 + WindowUtils.dpToPx(getContext(), 20), paint);
        } else {
            if (number[i] <= progress) {
                canvas.drawBitmap(bitmap2
                        , pos + jianju - bounds.width() / 2 + WindowUtils.dpToPx(getContext(), 5)
                        , y / 2f + bounds.height() / 2 - WindowUtils.dpToPx(getContext(), 10),
                        paint);

            } else {
                canvas.drawBitmap(bitmap
                        , pos + jianju - bounds.width() / 2 + WindowUtils.dpToPx(getContext(), 5)
                        , y / 2f + bounds.height() / 2 - WindowUtils.dpToPx(getContext(), 9),
                        paint);

            }
            canvas.drawText(s
                    , pos + jianju - bounds.width() / 2
                    , y / 2f + bounds.height() / 2 + WindowUtils.dpToPx(getContext(), 20), paint);
        }

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw runs first so markers and labels are painted over the track and thumb.
        this.canvas = canvas;
        if (number != null) {
            for (int i = 0; i < number.length; i++) {
                drawText(canvas, number[i], i);
            }
        }
    }
}
