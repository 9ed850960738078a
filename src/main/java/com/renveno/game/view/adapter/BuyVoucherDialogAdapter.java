package com.renveno.game.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCouponPackInfoResponse;

/**
 * The coupons inside a pack, as cards in the pack dialog: amount, name, count and validity.
 */
public class BuyVoucherDialogAdapter extends BaseQuickAdapter<GameCouponPackInfoResponse.Coupon, BaseViewHolder> {

    public BuyVoucherDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameCouponPackInfoResponse.Coupon item) {
        helper.setText(R.id.discountAmount, "￥" + item.getDiscountAmount());
        helper.setText(R.id.couponName, item.getCouponName());
        // 3 coupons valid 1 day read "x3" and "1天有效"; a receive limit, when given, replaces the
        // validity text.
        helper.setText(R.id.couponNum, "x" + item.getNum());
        helper.setText(R.id.couponDays, TextUtils.isEmpty(item.getReceiveLimit()) ? item.getDays() + "天有效" : item.getReceiveLimit());
    }
}
