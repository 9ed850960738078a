package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserCouponPackResponse;

/**
 * The packs a user has bought, each with its coupons. A pack of type 0 is claimed whole with its
 * "一键领取" button (yijainlingqu, handled by the screen); the coupons of other packs are claimed one
 * by one, each tap reported to the Listener.
 */
public class BuyVoucherOKActivityAdapter extends BaseQuickAdapter<GameUserCouponPackResponse.CouponInfo, BaseViewHolder> {

    public Listener listener;

    public BuyVoucherOKActivityAdapter(int layoutResId, Listener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserCouponPackResponse.CouponInfo item) {
        helper.setText(R.id.packName, item.getPackName());
        TextView receiveAll = helper.getView(R.id.yijainlingqu);
        helper.addOnClickListener(R.id.yijainlingqu);
        if (item.isHasReceiveFinish()) {
            receiveAll.setVisibility(View.VISIBLE);
            receiveAll.setText("已领取");
            receiveAll.setEnabled(false);
        } else if (item.getType() == 0) {
            receiveAll.setVisibility(View.VISIBLE);
            receiveAll.setText("一键领取");
            receiveAll.setEnabled(true);
        } else {
            receiveAll.setVisibility(View.GONE);
        }

        // A new inner adapter on every bind, so a recycled row never shows another pack's coupons.
        RecyclerView couponList = helper.getView(R.id.couponList);
        couponList.setLayoutManager(new LinearLayoutManager(mContext));
        CouponAdapter couponAdapter = new CouponAdapter(R.layout.item_buyvoucherok_coupon, item.getType() != 0);
        couponList.setAdapter(couponAdapter);
        couponAdapter.replaceData(item.getCoupons());
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GameUserCouponPackResponse.CouponInfo.Coupon coupon = couponAdapter.getData().get(position);
            if (listener != null) {
                // presStatus 1 asks for the claim; 0 (coupon not claimable) asks for nothing.
                listener.Success(item.getUserPackId(), coupon.getLogId(), coupon.getState() == 0 ? 1 : 0);
            }
        });
    }

    /**
     * One coupon of a pack: name, amount, date and state (0 unclaimed, 1 claimed, 2 not yet
     * claimable, 3 expired). Only unclaimed coupons of packs claimed one by one get a live button.
     */
    public static class CouponAdapter extends BaseQuickAdapter<GameUserCouponPackResponse.CouponInfo.Coupon, BaseViewHolder> {
        private final boolean single;

        public CouponAdapter(int layoutResId, boolean single) {
            super(layoutResId);
            this.single = single;
        }

        @Override
        public void convert(BaseViewHolder helper, GameUserCouponPackResponse.CouponInfo.Coupon item) {
            helper.setText(R.id.couponName, item.getCouponName());
            helper.setText(R.id.discountAmount, "￥" + item.getDiscountAmount());
            helper.setText(R.id.couponDate, item.getShowDate() == null ? "" : item.getShowDate());
            TextView state = helper.getView(R.id.couponState);
            switch (item.getState()) {
                case 0:
                    state.setText(single ? "领取" : "未领取");
                    break;
                case 1:
                    state.setText("已领取");
                    break;
                case 2:
                    state.setText("不可领取");
                    break;
                default:
                    state.setText("已失效");
                    break;
            }
            boolean live = single && item.getState() == 0;
            state.setEnabled(live);
            state.setAlpha(live ? 1f : 0.5f);
            helper.addOnClickListener(R.id.couponState);
        }
    }

    public interface Listener {
        /**
         * userPackId and couponLogId name the coupon; presStatus is 1 for a claim, 0 for a tap on
         * a coupon that cannot be claimed.
         */
        void Success(String userPackId, String couponLogId, int presStatus);
    }
}
