/*
 * About screen variant that keeps the parent's behaviour and only supplies its own layout
 * resource.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.user.AboutActivity;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1AboutActivity extends AboutActivity {

    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_about;
    }
}
