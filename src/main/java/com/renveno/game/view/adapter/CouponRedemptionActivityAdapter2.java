/*
 * Binds each coupon inside a group tier: amount, minimum-spend text, count, claim condition and a
 * claim button. The button has three states, fully claimed, claimable or already claimed, and only
 * the claimable state registers a child click for the parent adapter to forward.
 */
package com.renveno.game.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserCouponResponse;

public class CouponRedemptionActivityAdapter2 extends BaseQuickAdapter<GameUserCouponResponse, BaseViewHolder> {

    private long discountAllAmount;

    public CouponRedemptionActivityAdapter2(int layoutResId, long discountAllAmount) {
        super(layoutResId);
        this.discountAllAmount = discountAllAmount;
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserCouponResponse item) {
        helper.setText(R.id.discountAmount, "￥ " + item.getDiscountAmount());
        // A threshold of 0 shows the no-minimum text; otherwise the threshold is shown as a
        // minimum spend.
        helper.setText(R.id.fillMoney, item.getFillMoney() == 0 ? "任意金额可用" : "满" + item.getFillMoney() + "可用");
        helper.setText(R.id.shengyuquan, "共" + item.getCount() + "张券");
        helper.setText(R.id.getReceiveLimitRemark, "领取条件：" + item.getReceiveLimitRemark());

        TextView lingquan2 = helper.getView(R.id.lingqu2);
        // An occupied count of 0 is treated as fully claimed and checked before the claimed flag.
        if (item.getOccupiedNum() == 0) {
            lingquan2.setText("已领完");
            // Clearing the listener in each non-claimable branch stops a recycled view from
            // keeping a tap target from an earlier claimable row.
            lingquan2.setOnClickListener(null);
            lingquan2.setBackgroundResource(R.drawable.bg_applocationdetails_false);
        } else {
            if (!item.isGet()) {
                lingquan2.setText("领取");
                helper.addOnClickListener(R.id.lingqu2);
                lingquan2.setBackgroundResource(R.drawable.bg_applocationdetails);
            } else {
                lingquan2.setText("已领取");
                lingquan2.setOnClickListener(null);
                lingquan2.setBackgroundResource(R.drawable.bg_applocationdetails_false);
            }
        }
    }
}
