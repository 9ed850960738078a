package com.renveno.game.view.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import b.s.e.j_2;

public class MyLinearSmoothScroller  extends j_2 {
    public MyLinearSmoothScroller(Context context) {
        super(context);
    }
    @Override
    public float calculateSpeedPerPixel (DisplayMetrics displayMetrics ) {

        return 500f/displayMetrics.densityDpi;
    }
}
