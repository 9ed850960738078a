/*
 * Coupon detail screen variant that sets up the title bar while returning its own layout resource.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.CouponRedemptionDetailActivity;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1CouponRedemptionDetailActivity extends CouponRedemptionDetailActivity {

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_game_coupon_detail2;
    }
}
