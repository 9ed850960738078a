package com.renveno.game.view.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCouponPackInfoResponse;

/**
 * Coupon packs for sale: name, value, price (with the crossed-out original price), validity and
 * tip. Tapping the left part (leftLinear) lists the pack's coupons; the buy button is live only
 * while the pack can be bought (hasCanBuy 1), otherwise it shows why not.
 */
public class BuyVoucherActivityAdapter extends BaseQuickAdapter<GameCouponPackInfoResponse, BaseViewHolder> {

    public BuyVoucherActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameCouponPackInfoResponse item) {
        helper.setText(R.id.packName, item.getName());
        helper.setText(R.id.packValue, "价值" + item.getPackValue() + "元");
        helper.setText(R.id.packPrice, "￥" + item.getPrice());
        TextView originalPrice = helper.getView(R.id.packOriginalPrice);
        // The original price is shown crossed out, and only when it is above the selling price.
        if (item.getOriginalPrice() > item.getPrice()) {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("￥" + item.getOriginalPrice());
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originalPrice.setVisibility(View.GONE);
        }
        helper.setText(R.id.packDays, "有效期" + item.getDays() + "天");
        TextView tip = helper.getView(R.id.packTip);
        String tipText = TextUtils.isEmpty(item.getSpecialTip()) ? item.getRemark() : item.getSpecialTip();
        if (TextUtils.isEmpty(tipText)) {
            tip.setVisibility(View.GONE);
        } else {
            tip.setVisibility(View.VISIBLE);
            tip.setText(tipText);
        }

        helper.addOnClickListener(R.id.leftLinear);
        TextView buy = helper.getView(R.id.buy);
        // hasCanBuy: 1 may buy, -1 expired, -2 not allowed. Only 1 registers the click, so a
        // recycled row must also drop a listener set for an earlier pack.
        if (item.getHasCanBuy() == 1) {
            buy.setText("购买");
            buy.setEnabled(true);
            buy.setAlpha(1f);
            helper.addOnClickListener(R.id.buy);
        } else {
            buy.setText(item.getHasCanBuy() == -1 ? "已过期" : "不可购买");
            buy.setEnabled(false);
            buy.setAlpha(0.5f);
            buy.setOnClickListener(null);
        }
    }
}
