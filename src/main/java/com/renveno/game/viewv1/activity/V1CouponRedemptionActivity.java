/*
 * Coupon-redemption screen variant that supplies its own layout and both adapters, makes scrolling
 * a no-op and builds the coupon list adapter with an empty item callback.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.viewv1.adapter.V1CouponRedemptionActivityAdapter;
import com.renveno.game.viewv1.adapter.V1CouponRedemptionTagAdapter;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1CouponRedemptionActivity extends CouponRedemptionActivity {

    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_couponredemption;
    }

    /**
     * Left empty, so calling scrollBy has no effect in this variant.
     */
    @Override
    public void scrollBy() {

    }

    @Override
    public void setAdapter() {

        // item clicks are not handled in this version
        adapter = new V1CouponRedemptionActivityAdapter(R.layout.v1item_couponredemption, (position, action, coupon) -> {
        });


        couponRedemptionTagAdapter = new V1CouponRedemptionTagAdapter(R.layout.v1item_couponredemptiontag);
    }
}
