/*
 * Shows bag details with the parent's behaviour, swapping only the layout for the v1 version.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.user.MyBagsDetailsActivity;

public final class V1MyBagsDetailsActivity extends MyBagsDetailsActivity{
    @Override
    public int returnLayoutID(){
        return R.layout.v1activity_mybagsdetails;
    }
}
