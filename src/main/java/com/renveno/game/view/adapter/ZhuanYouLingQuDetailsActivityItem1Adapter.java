/*
 * Lists coupons, each showing its name and its discount amount prefixed with the yuan sign.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameTurnWelfareResponse;

public final class ZhuanYouLingQuDetailsActivityItem1Adapter extends BaseQuickAdapter<GameTurnWelfareResponse.GameTurnCoupon, BaseViewHolder> {
    public ZhuanYouLingQuDetailsActivityItem1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameTurnWelfareResponse.GameTurnCoupon item) {
        helper.setText(R.id.gameCouponName, item.getGameCouponName());
        // The amount is appended as is, so 5 shows as "￥5" with no added formatting or decimal
        // places.
        helper.setText(R.id.discountAmount, "￥" + item.getDiscountAmount());
    }
}
