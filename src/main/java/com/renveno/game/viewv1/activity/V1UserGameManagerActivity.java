/*
 * Reuses the inherited game management screen with its own layout, calling setTitleBar each time
 * the layout is requested.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.UserGameManagerActivity;

public final class V1UserGameManagerActivity extends UserGameManagerActivity {



    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_user_game;
    }
}
