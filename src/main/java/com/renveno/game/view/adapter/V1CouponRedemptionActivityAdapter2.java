/*
 * Binds a redeemable coupon offer into a card showing the amount, the minimum spend, how many
 * coupons the offer holds and the receive condition. It also sets the receive button to one of
 * three states.
 */
package com.renveno.game.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserCouponResponse;

public class V1CouponRedemptionActivityAdapter2 extends BaseQuickAdapter<GameUserCouponResponse, BaseViewHolder> {

    public V1CouponRedemptionActivityAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserCouponResponse item) {
        helper.setText(R.id.discountAmount, "￥ " + item.getDiscountAmount());
        // A fill money of 0 reads as usable at any amount.
        helper.setText(R.id.fillMoney, item.getFillMoney() == 0 ? "任意金额可用" : "满" + item.getFillMoney() + "可用");
        helper.setText(R.id.shengyuquan, "共" + item.getRepeatNum() + "张券");
        helper.setText(R.id.getReceiveLimitRemark, "领取条件：" + item.getReceiveLimitRemark());


        item.getCouponNumber();
        item.getOccupiedNum();
        item.getCouponNumber();

        TextView textView = helper.getView(R.id.getReceiveCouponInfoDTO);

        // Clears any listener left from a recycled row, so only the claimable state below makes
        // the button clickable again.
        textView.setOnClickListener(null);
        // An occupied count of 0 shows the claimed-out state; otherwise isGet picks between
        // already claimed and claimable.
        if (item.getOccupiedNum() == 0) {
            textView.setText("已领完");
            textView.setBackgroundResource(R.drawable.bg_applocationdetails_false);
        } else {
            if (item.isGet()) {
                // 已领取
                textView.setText("已领取");
                textView.setBackgroundResource(R.drawable.bg_applocationdetails_false);
            } else {
                // 待领取
                textView.setText("领取");
                helper.addOnClickListener(R.id.getReceiveCouponInfoDTO);
                textView.setBackgroundResource(R.drawable.bg_applocationdetails);
            }
        }

    }
}
