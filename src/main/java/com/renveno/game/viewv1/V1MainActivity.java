/*
 * Main screen variant that supplies its own tab icon lists and layout, and asks the window to lay
 * out across the full screen before the layout is returned.
 */
package com.renveno.game.viewv1;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.renveno.game.MainActivity;
import com.renveno.game.R;

import java.util.Arrays;

/**
 *  FileName:         com.renveno.game.viewv1
 */

public final class V1MainActivity extends MainActivity {

    @Override
    public void TODO(Bundle savedInstanceState) {
        // Entries follow the same tab order as the selected list on the next line, so index i
        // names one tab in both.
        mIconUnselectIds = Arrays.asList(R.drawable.v1home_default, R.drawable.v1category_default, R.drawable.v1customer_default, R.drawable.v1me_default);
        mIconSelectIds = Arrays.asList(R.drawable.v1home_selected, R.drawable.v1category_selected, R.drawable.v1customer_selected, R.drawable.v1me_selected);
        // The parent is called last, so both icon lists are already assigned when its setup runs.
        super.TODO(savedInstanceState);
    }


    @Override
    public int returnLayoutID() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        return R.layout.v1activity_main;
    }

}
