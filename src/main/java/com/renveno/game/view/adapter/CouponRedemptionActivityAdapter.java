/*
 * Lists coupon tiers for claiming, each either a single coupon or a group. A group row shows its
 * tier figures in the second pair of labels and a horizontal nested list of its coupons built with
 * CouponRedemptionActivityAdapter2. A single row shows the first pair of labels and hides the
 * nested list. Tapping a claim button inside a group is passed to MyLingQuListener with both the
 * outer and inner positions. Tapping a nested coupon opens its detail screen.
 */
package com.renveno.game.view.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCouponGearDTO;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.ViewUiManager;

import java.io.Serializable;

public class CouponRedemptionActivityAdapter extends BaseQuickAdapter<GameCouponGearDTO, BaseViewHolder> {


    /**
     * Receives claim taps from the nested coupon lists; the owner of the adapter supplies it
     * through the constructor.
     */
    public MyLingQuListener myLingQuListener;

    public CouponRedemptionActivityAdapter(int layoutResId, MyLingQuListener myLingQuListener) {
        super(layoutResId);
        this.myLingQuListener = myLingQuListener;
    }

    @Override
    public void convert(BaseViewHolder helper, GameCouponGearDTO item) {
        LinearLayout bg_couponred = helper.getView(R.id.bg_couponred);

        // setGone shows a view when its flag is true and hides it otherwise, so group and single
        // rows each use a different pair of amount and threshold labels.
        if (item.isGroup()) {
            helper.setGone(R.id.discountAmount, false);
            helper.setGone(R.id.fillMoney, false);
            helper.setGone(R.id.fillMoney2, true);
            helper.setGone(R.id.discountAmount2, true);
            // A threshold of 0 means the coupon has no minimum spend; any other value is shown as
            // the tier amount.
            if (item.getFillMoney() == 0) {
                helper.setText(R.id.fillMoney2, "任意金额可用");
            } else {
                helper.setText(R.id.fillMoney2, item.getFillMoney() + "元档位");
            }
            helper.setText(R.id.discountAmount2, "￥" + item.getDiscountAmount());
        } else {
            helper.setGone(R.id.fillMoney2, false);
            helper.setGone(R.id.discountAmount2, false);

            helper.setGone(R.id.discountAmount, true);
            helper.setGone(R.id.fillMoney, true);
            helper.setText(R.id.discountAmount, "￥ " + item.getDiscountAmount());
            if (item.getFillMoney() == 0) {
                helper.setText(R.id.fillMoney, "任意金额可用");
            } else {
                helper.setText(R.id.fillMoney, "满" + item.getFillMoney() + "可用");
            }
        }
        helper.setText(R.id.shengyuquan, "共" + item.getCount() + "张券");
        helper.setText(R.id.getReceiveLimitRemark, "领取条件：" + item.getGaveCondition());
        TextView lingquan = helper.getView(R.id.lingqu);
        // The claim button's listener is removed before the state checks, so a recycled row that
        // was claimable earlier does not stay tappable when it is now used up or already claimed.
        lingquan.setOnClickListener(null);
        // A remaining count of 0 wins over the claimed flag, so a tier with nothing left always
        // shows as fully claimed.
        if (item.getRemainNum() == 0) {
            lingquan.setText("已领完");
            lingquan.setBackgroundResource(R.drawable.bg_applocationdetails_false);
        } else {
            if (!item.getGet()) {
                lingquan.setText(item.isGroup() ? "一键领取" : "领取");
                // A listener is registered again only in the claimable state; the tap goes to this
                // adapter's item-child-click listener.
                helper.addOnClickListener(R.id.lingqu);
                lingquan.setBackgroundResource(R.drawable.bg_applocationdetails);
            } else {
                lingquan.setText("已领取");
                lingquan.setBackgroundResource(R.drawable.bg_applocationdetails_false);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.itemList);
        if (item.isGroup()) {
            bg_couponred.setBackgroundResource(R.drawable.bg_liongquanzhongxinbeijing);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            // The tier's discount amount goes to the nested adapter, and replaceData then fills it
            // with the group's coupons.
            CouponRedemptionActivityAdapter2 adapter2 = new CouponRedemptionActivityAdapter2(R.layout.item_couponredemption2, item.getDiscountAmount());
            recyclerView.setAdapter(adapter2);
            adapter2.replaceData(item.getCouponList());
            adapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // helper.getPosition() gives the outer row's index and position gives the
                    // tapped coupon's index inside the group, so the listener can tell which
                    // coupon in which tier was claimed.
                    myLingQuListener.Success(helper.getPosition(), position, (GameUserCouponResponse) adapter2.getData().get(position));
                }
            });
            adapter2.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The coupon is put into the bundle as a Serializable under the key the detail
                // screen reads, and the screen is opened from the current activity with request
                // code 100.
                bundle.putSerializable("coupon_detail", (Serializable) adapter2.getData().get(position));
                bundle.putBoolean("isMyvoucher", true);
                ViewUiManager.getInstance().goCouponRedemptionDetailActivity(AppManager.getInstance().currentActivity(), bundle, 100);
            });
        } else {
            bg_couponred.setBackgroundResource(R.drawable.bg_lingquanzhongxinbeijing2);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * position is the tier row and position2 is the coupon within that tier's nested list, as
     * passed from the child-click handler above.
     */
    public interface MyLingQuListener {
        void Success(int position, int position2, GameUserCouponResponse bean);
    }

}
