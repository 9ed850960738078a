package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.CouponRedemptionTagAdapter;

/**
 * 领券中心 filter tags: bound like CouponRedemptionTagAdapter; only the item layout differs.
 */
public final class V1CouponRedemptionTagAdapter extends CouponRedemptionTagAdapter {

    public V1CouponRedemptionTagAdapter(int layoutResId) {
        super(layoutResId);
    }
}
