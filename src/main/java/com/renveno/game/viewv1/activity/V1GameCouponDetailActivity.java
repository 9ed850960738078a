/*
 * Coupon detail screen variant with its own layout and title bar. It writes the parent's coupon
 * data into the views: amount, spending threshold, game name, activity dates, validity and coupon
 * type. A coupon that is already taken also locks the receive button.
 */
package com.renveno.game.viewv1.activity;

import android.view.View;

import com.renveno.game.R;
import com.renveno.game.bean.emums.GameUserCouponType;
import com.renveno.game.bean.emums.GifPackStatus;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.view.activity.game.GameCouponDetailActivity;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1GameCouponDetailActivity extends GameCouponDetailActivity {


    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_game_coupon_detail;
    }

    @Override
    public void setCouponDetailInfo() {
        discountAmountTv.setText(couponData.getDiscountAmount() + "");
        // A threshold of 0 means the coupon works on any amount; any other value is written into
        // the 满 ￥…可用 text.
        fillMoneyTv.setText(couponData.getFillMoney() == 0 ? "任意金额可用" : "满 ￥" + couponData.getFillMoney() + "可用");

        useGameTv.setText(couponData.getGameName());
        gameNameTv.setText("仅《" + couponData.getGameName() + "》使用");

        // Only the taken case changes the button, turning off both clickable and enabled; an
        // untaken coupon keeps the layout's button.
        if (couponData.isGet()) {
            lqTv.setVisibility(View.GONE);
            receiveBtn.setText("已领取");
            receiveBtn.setBackground(getResources().getDrawable(R.drawable.v1djq_has_recieve_bg));
            receiveBtn.setClickable(false);
            receiveBtn.setEnabled(false);
        }
        huodongshijian.setText(DateUtils.convertTime(couponData.getActivityBeginTime(), "yyyy.MM.dd") + "-" + DateUtils.convertTime(couponData.getActivityEndTime(), "yyyy.MM.dd"));
        desNameTv.setText("仅限《" + couponData.getGameName() + "》使用");
        priceTv.setText("￥ " + couponData.getDiscountAmount());

        // A fixed end date is shown when viewed from the user's own vouchers, when the expiry-type
        // flag is set, or when the coupon has expired. Otherwise the text gives the number of
        // valid days counted from receiving.
        if (isMyvoucher || couponData.isExpiryType() || couponData.getStatus() == GifPackStatus.EXPIRE) {
            timeEndTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
            timeTv.setText(DateUtils.convertTime(couponData.getEndTime(), "yyyy-MM-dd HH:mm") + " 到期");
        } else {
            timeEndTv.setText("领取后" + couponData.getDays() + "天内有效");
            timeTv.setText("领取后" + couponData.getDays() + "天内有效");
        }
        typeTv.setText(couponData.getType() == GameUserCouponType.SINGLE ? "单游券" : "通用券");
        tipTv.setText("领取后在游戏内选择代金券支付即可抵用");
    }
}
