/*
 * Gives the platform coin detail list its v1 layout and builds the parent's
 * PlatformGoldTheDetailAdapter class with a v1 row layout.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.platform.PlatformGoldTheDetailActivity;
import com.renveno.game.view.adapter.PlatformGoldTheDetailAdapter;

public final class V1PlatformGoldTheDetailActivity extends PlatformGoldTheDetailActivity{

    @Override
    public int returnLayoutID(){
        return R.layout.v1activity_platformgoldthedetail;
    }

    @Override
    public void setAdapter(){
        platformGoldTheDetailAdapter = new PlatformGoldTheDetailAdapter(R.layout.v1iten_platformgoldthedetail);
    }
}
