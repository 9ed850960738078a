/*
 * Supplies the v1 layout for the bags list and builds the parent's own MyBagsActivityAdapter with
 * a v1 row layout instead of a v1 adapter subclass.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.user.MyBagsActivity;
import com.renveno.game.view.adapter.MyBagsActivityAdapter;

public final class V1MyBagsActivity extends MyBagsActivity{
    @Override
    public int returnLayoutID(){
        return R.layout.v1activity_mybags;
    }

    @Override
    public void setAdapter(){
        activityAdapter = new MyBagsActivityAdapter(R.layout.v1item_mybagsactivityadapter);
    }
}
