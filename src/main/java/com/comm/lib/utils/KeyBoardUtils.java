package com.comm.lib.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Keyboard measures.
 */
public final class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * The height of the navigation bar when it takes room from the screen below the app (the
     * difference between the display's full height and the height apps get), else 0.
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
