/*
 * Supplies a rounded-rectangle outline covering the view's full width and height, with corners of
 * the radius given to the constructor, so the platform can clip or shadow the view to that shape.
 */
package com.renveno.game.view.widget.wrapper;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

//JzView 边框处理类
public class JzViewOutlineProvider extends ViewOutlineProvider {
    private float mRadius;

    public JzViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), mRadius);
    }
}
