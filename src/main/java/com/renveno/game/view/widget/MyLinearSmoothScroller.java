/*
 * Sets RecyclerView smooth scrolling speed through the time each pixel takes, which shrinks on
 * denser screens.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class MyLinearSmoothScroller  extends LinearSmoothScroller {
    public MyLinearSmoothScroller(Context context) {
        super(context);
    }
    @Override
    public float calculateSpeedPerPixel (DisplayMetrics displayMetrics ) {

        // Milliseconds per pixel: at 160 dpi this gives 500 / 160 = 3.125.
        return 500f/displayMetrics.densityDpi;
    }
}
