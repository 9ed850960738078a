/*
 * Binds a user's coupon into a voucher card, splitting on coupon type. Platform coupons are titled
 * by coupon name and use the platform highlight background. Other coupons name their game and,
 * when set, the account they are limited to. Both branches fill in amount, minimum spend and a
 * status line, and register the receive button as a child click for the adapter's
 * OnItemChildClickListener. The currentIndex given at construction decides whether the highlighted
 * backgrounds are applied.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.emums.CouponType;
import com.renveno.game.bean.emums.GifPackStatus;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.utils.DateUtils;

import java.util.List;

public class UserVoucherRecyclerAdapter extends BaseQuickAdapter<GameUserCouponResponse, BaseViewHolder> {


    private Context context;
    /**
     * Only 0 applies a highlight background. The one- and two-argument constructors leave it at 0,
     * so cards built with them get the highlight unless the field is changed.
     */
    public int currentIndex;

    public UserVoucherRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public UserVoucherRecyclerAdapter(int layoutResId, List<GameUserCouponResponse> data) {
        super(layoutResId, data);
    }

    /**
     * Delegates to the list constructor, then stores the context and tab index.
     */
    public UserVoucherRecyclerAdapter(Context context,int layoutResId, List<GameUserCouponResponse> data,int currentIndex) {
        this(layoutResId, data);
        this.context=context;
        this.currentIndex=currentIndex;
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserCouponResponse item) {
        TextView usePlayer = helper.getView(R.id.usePlayer);
        CouponType couponType = item.getCouponType();
        if (couponType == CouponType.PLATFORMTYPE) {
            usePlayer.setVisibility(View.VISIBLE);
            usePlayer.setText("平台代金券");
        } else {
            usePlayer.setVisibility(View.VISIBLE);
            String usePlayer2 = item.getUsePlayer();
            // A non-platform coupon without a usePlayer value is labelled as a single-game coupon;
            // otherwise the account name is quoted in the label.
            if (TextUtils.isEmpty(usePlayer2)) {
                usePlayer.setText("单游券");
            } else {
                usePlayer.setText("游戏代金券(仅限\"" + item.getUsePlayer() + "\"小号使用)");
            }
        }

        LinearLayout my_djq_bg = helper.getView(R.id.my_djq_bg);

        if (item.getCouponType() == CouponType.PLATFORMTYPE) {
            if(currentIndex == 0) my_djq_bg.setBackgroundResource(R.drawable.zq_djq_light_bg_pt);
            // 点击立即领取
            helper.addOnClickListener(R.id.djq_receive_tv);
            // 代金券金额
            helper.setText(R.id.djq_money_tv, "￥" + item.getDiscountAmount());
            // 满多少
            if (item.getFillMoney() == 0) {
                // A fill money of 0 means there is no minimum; any other value is shown as the
                // threshold, so 50 gives "满 ￥50可用".
                helper.setText(R.id.djq_detail_tip_tv, "任意金额可用");
            } else {
                helper.setText(R.id.djq_detail_tip_tv, "满 ￥" + item.getFillMoney() + "可用");
            }
            // 代金券名称
            helper.setText(R.id.djq_gm_name_tv, item.getCouponName());
            // 代金券状态
            if (item.getStatus() == GifPackStatus.NOTUSE) {
                // NOTUSE shows the end time formatted as yyyy-MM-dd HH:mm. Only these three
                // statuses set this line; for any other status the text keeps whatever the layout
                // or a previous bind left.
                helper.setText(R.id.djq_time_tv, "领取后" + DateUtils.convertTime(item.getEndTime(), "yyyy-MM-dd HH:mm") + "有效");
            } else if (item.getStatus() == GifPackStatus.USED) {
                helper.setText(R.id.djq_time_tv, "已使用");
            } else if (item.getStatus() == GifPackStatus.EXPIRE) {
                helper.setText(R.id.djq_time_tv, "已过期");
            }
        } else {
            // Non-platform cards use the plain highlight background, again only when currentIndex
            // is 0.
            if(currentIndex == 0){
                my_djq_bg.setBackgroundResource(R.drawable.djq_light_bg);
            }
            // 点击立即兑换
            helper.addOnClickListener(R.id.djq_receive_tv);
            // 代金券金额
            helper.setText(R.id.djq_money_tv, "￥" + item.getDiscountAmount());
            // 满多少
            if (item.getFillMoney() == 0) {
                helper.setText(R.id.djq_detail_tip_tv, "任意金额可用");
            } else {
                helper.setText(R.id.djq_detail_tip_tv, "满 ￥" + item.getFillMoney() + "可用");
            }
            // 代金券名称
            helper.setText(R.id.djq_gm_name_tv, "仅《" + item.getGameName() + "》使用");
            // 代金券状态
            if (item.getStatus() == GifPackStatus.NOTUSE) {
                helper.setText(R.id.djq_time_tv, "领取后" + DateUtils.convertTime(item.getEndTime(), "yyyy-MM-dd HH:mm") + "有效");
            } else if (item.getStatus() == GifPackStatus.USED) {
                helper.setText(R.id.djq_time_tv, "已使用");
            } else if (item.getStatus() == GifPackStatus.EXPIRE) {
                helper.setText(R.id.djq_time_tv, "已过期");
            }
        }
    }
}
