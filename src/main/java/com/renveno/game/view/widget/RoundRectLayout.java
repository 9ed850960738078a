package com.renveno.game.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout that clips its children (a cover image or a video player) to a rectangle with
 * rounded corners. The round mode picks which corners are rounded. Drawing is clipped with the
 * canvas path and, for children that draw outside the canvas (a video TextureView), with the
 * view outline as well.
 */
public class RoundRectLayout extends FrameLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int cornerRadius;
    private int roundMode = MODE_ALL;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                int r = roundMode == MODE_NONE ? 0 : cornerRadius;
                // The rounded rectangle is pushed past the edges that stay square, so only the
                // chosen corners fall inside the view.
                switch (roundMode) {
                    case MODE_LEFT:
                        outline.setRoundRect(0, 0, w + r, h, r);
                        break;
                    case MODE_TOP:
                        outline.setRoundRect(0, 0, w, h + r, r);
                        break;
                    case MODE_RIGHT:
                        outline.setRoundRect(-r, 0, w, h, r);
                        break;
                    case MODE_BOTTOM:
                        outline.setRoundRect(0, -r, w, h, r);
                        break;
                    default:
                        outline.setRoundRect(0, 0, w, h, r);
                        break;
                }
            }
        });
        setClipToOutline(true);
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = Math.max(0, cornerRadius);
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** One of MODE_NONE, MODE_ALL, MODE_LEFT, MODE_TOP (top two corners), MODE_RIGHT, MODE_BOTTOM. */
    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    public int getRoundMode() {
        return roundMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        bounds.set(0, 0, w, h);
        float r = cornerRadius;
        // Radii go clockwise from the top-left corner, x then y for each corner.
        float tl = 0, tr = 0, br = 0, bl = 0;
        switch (roundMode) {
            case MODE_ALL:
                tl = tr = br = bl = r;
                break;
            case MODE_LEFT:
                tl = bl = r;
                break;
            case MODE_TOP:
                tl = tr = r;
                break;
            case MODE_RIGHT:
                tr = br = r;
                break;
            case MODE_BOTTOM:
                br = bl = r;
                break;
            default:
                break;
        }
        clipPath.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        invalidateOutline();
    }

    /** True when some corner is rounded, so drawing must be clipped. */
    public boolean isClipping() {
        return cornerRadius > 0 && roundMode != MODE_NONE && getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isClipping()) {
            super.draw(canvas);
            return;
        }
        // Clips the background and, through dispatchDraw, the children: the corners outside the
        // path stay transparent.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
