package com.renveno.game.view.widget.ratingstar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A row of stars showing a rating: full stars, then a partly filled one for the fraction, then
 * empty ones. Unless it is an indicator, touching or dragging over the stars sets the rating in
 * steps (whole stars by default) and reports it to the OnRatingChangeListener.
 * <p>
 * Reads the RatingBar attributes android:numStars (5), android:rating (0), android:stepSize (1)
 * and android:isIndicator (false) from the layout.
 */
public class RatingStarView extends View {
    private static final int DEFAULT_STAR_DP = 20;
    private static final int DEFAULT_SPACING_DP = 4;

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private boolean indicator;
    private int starSpacing;
    private int fillColor = Color.parseColor("#FFB400");
    private int emptyColor = Color.parseColor("#E0E0E0");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSpacing = dp(DEFAULT_SPACING_DP);
        if (attrs != null) {
            // obtainStyledAttributes needs the ids sorted, so each value is found by its id's place.
            int[] sorted = {android.R.attr.numStars, android.R.attr.rating, android.R.attr.stepSize, android.R.attr.isIndicator};
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            numStars = Math.max(1, a.getInt(Arrays.binarySearch(sorted, android.R.attr.numStars), numStars));
            stepSize = a.getFloat(Arrays.binarySearch(sorted, android.R.attr.stepSize), stepSize);
            indicator = a.getBoolean(Arrays.binarySearch(sorted, android.R.attr.isIndicator), false);
            rating = a.getFloat(Arrays.binarySearch(sorted, android.R.attr.rating), 0f);
            a.recycle();
        }
        rating = clamp(rating);
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating, kept between 0 and the number of stars. */
    public void setRating(float rating) {
        float value = clamp(rating);
        if (value != this.rating) {
            this.rating = value;
            invalidate();
        }
    }

    public int getNumStars() {
        return numStars;
    }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(1, numStars);
        this.rating = clamp(rating);
        requestLayout();
        invalidate();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public boolean isIndicator() {
        return indicator;
    }

    /** An indicator only shows the rating; touches pass through it. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setStarColors(int fillColor, int emptyColor) {
        this.fillColor = fillColor;
        this.emptyColor = emptyColor;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    private float clamp(float value) {
        if (Float.isNaN(value) || value < 0) return 0f;
        return Math.min(value, numStars);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = dp(DEFAULT_STAR_DP);
        int width = getPaddingLeft() + getPaddingRight() + numStars * star + (numStars - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Size of one star: the largest that fits the row in the view's width and height. */
    private float starSize() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight() - (numStars - 1) * starSpacing;
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(w / (float) numStars, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) return;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            paint.setColor(emptyColor);
            canvas.drawPath(starPath, paint);
            if (fill > 0f) {
                // The filled part is the star clipped to its left fraction: 3.5 fills three stars
                // and the left half of the fourth.
                int save = canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(fillColor);
                canvas.drawPath(starPath, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    /** A five-pointed star inscribed in the square at (left, top) with the given side. */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    /** The rating for a touch at x: the star under it counts, rounded up to the step. */
    public float ratingAt(float x) {
        float size = starSize();
        if (size <= 0) return rating;
        float pos = x - getPaddingLeft();
        float raw = 0f;
        for (int i = 0; i < numStars; i++) {
            float left = i * (size + starSpacing);
            if (pos < left) break;
            raw = i + Math.min(1f, (pos - left) / size);
        }
        float step = stepSize > 0 ? stepSize : 1f;
        float stepped = (float) Math.ceil(raw / step - 1e-4f) * step;
        // A touch on the row always gives at least one step, as a rating of 0 means "not rated".
        return clamp(Math.max(step, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float value = ratingAt(event.getX());
                if (value != rating) {
                    rating = value;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChanged(this, rating);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(RatingStarView view, float rating);
    }
}
