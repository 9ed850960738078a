/*
 * Binds one coupon-center row, which is either a single coupon or a group of coupons, from a
 * GameCouponGearDTO. The group flag picks which amount and threshold views show, the row
 * background, and whether the nested horizontal list of member coupons is built. Claim state picks
 * the button text and whether the button reports clicks to the screen's child-click handler.
 * Inside a group, a tap on a coupon's claim button goes to the listener given to the constructor,
 * and a tap on the coupon itself opens its detail screen.
 */
package com.renveno.game.viewv1.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCouponGearDTO;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.adapter.CouponRedemptionActivityAdapter;
import com.renveno.game.view.adapter.V1CouponRedemptionActivityAdapter2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 领券中心 rows of the v1 skin. Like CouponRedemptionActivityAdapter, but the row's claim button
 * is getTv (the id the screen's child-click handler compares) and a group row lists its coupons
 * with V1CouponRedemptionActivityAdapter2, whose claim button is getReceiveCouponInfoDTO.
 */
public final class V1CouponRedemptionActivityAdapter extends CouponRedemptionActivityAdapter {

    public V1CouponRedemptionActivityAdapter(int layoutResId, CouponRedemptionActivityAdapter.MyLingQuListener myLingQuListener) {
        super(layoutResId, myLingQuListener);
    }

    /**
     * Runs for every bind, including onto a recycled holder, so every view that differs between
     * row kinds or states is set on each call rather than only when it changes.
     */
    @Override
    public void convert(BaseViewHolder helper, GameCouponGearDTO item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        LinearLayout bgCouponred = helper.getView(R.id.bg_couponred);

        // A group row shows the "2" views, a single row the plain ones.
        helper.setGone(R.id.discountAmount, !item.isGroup());
        helper.setGone(R.id.fillMoney, !item.isGroup());
        helper.setGone(R.id.fillMoney2, item.isGroup());
        helper.setGone(R.id.discountAmount2, item.isGroup());
        if (item.isGroup()) {
            // A zero threshold reads 任意金额可用; otherwise a group shows the tier, so fillMoney 50
            // becomes 50元档位, while a single coupon below shows 满50可用.
            helper.setText(R.id.fillMoney2, item.getFillMoney() == 0 ? "任意金额可用" : item.getFillMoney() + "元档位");
            helper.setText(R.id.discountAmount2, "￥" + item.getDiscountAmount());
        } else {
            helper.setText(R.id.discountAmount, "￥ " + item.getDiscountAmount());
            helper.setText(R.id.fillMoney, item.getFillMoney() == 0 ? "任意金额可用" : "满" + item.getFillMoney() + "可用");
        }
        helper.setText(R.id.shengyuquan, "共" + item.getCount() + "张券");
        helper.setText(R.id.getReceiveLimitRemark, "领取条件：" + item.getGaveCondition());

        TextView getTv = helper.getView(R.id.getTv);
        // Sold out wins over claimed; only a claimable row registers the click.
        getTv.setOnClickListener(null);
        if (item.getRemainNum() == 0) {
            getTv.setText("已领完");
            getTv.setBackgroundResource(R.drawable.bg_applocationdetails_false);
        } else if (!item.getGet()) {
            getTv.setText(item.isGroup() ? "一键领取" : "领取");
            getTv.setBackgroundResource(R.drawable.bg_applocationdetails);
            helper.addOnClickListener(R.id.getTv);
        } else {
            getTv.setText("已领取");
            getTv.setBackgroundResource(R.drawable.bg_applocationdetails_false);
        }

        RecyclerView recyclerView = helper.getView(R.id.itemList);
        if (item.isGroup()) {
            bgCouponred.setBackgroundResource(R.drawable.bg_liongquanzhongxinbeijing);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and inner adapter are made on every bind, so the nested list
            // never keeps a previous row's coupons.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            V1CouponRedemptionActivityAdapter2 adapter2 = new V1CouponRedemptionActivityAdapter2(R.layout.v1item_couponredemption2);
            recyclerView.setAdapter(adapter2);
            adapter2.replaceData(item.getCouponList());
            // Reports the row, the coupon's place in it and the coupon.
            adapter2.setOnItemChildClickListener((adapter, view, position) -> {
                if (myLingQuListener != null) {
                    // helper.getPosition() is read when the tap happens, not when the row was
                    // bound, so it gives the row's place at that moment.
                    myLingQuListener.Success(helper.getPosition(), position, adapter2.getData().get(position));
                }
            });
            adapter2.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The coupon goes to the detail screen as a Serializable under coupon_detail, with
                // isMyvoucher true; the screen is started for result with request code 100 from
                // the current foreground activity.
                bundle.putSerializable("coupon_detail", (Serializable) adapter2.getData().get(position));
                bundle.putBoolean("isMyvoucher", true);
                ViewUiManager.getInstance().goCouponRedemptionDetailActivity(AppManager.getInstance().currentActivity(), bundle, 100);
            });
        } else {
            // Single coupons hide the nested list, so a recycled group holder doesn't keep showing
            // its old member coupons.
            bgCouponred.setBackgroundResource(R.drawable.bg_lingquanzhongxinbeijing2);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
