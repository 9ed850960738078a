/*
 * Binds each game coupon card: discount, minimum spend, the game it applies to, the validity text,
 * the activity period and a claim button. Claim taps go through the base adapter's child-click
 * listener, and a coupon that is already claimed has its button made non-clickable.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.utils.DateUtils;

import java.util.List;

public class GameCouponRecyclerAdapter extends BaseQuickAdapter<GameUserCouponResponse, BaseViewHolder> {

    private Context context;

    public GameCouponRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GameCouponRecyclerAdapter(int layoutResId, List<GameUserCouponResponse> data) {
        super(layoutResId, data);
    }

    public GameCouponRecyclerAdapter(Context context,int layoutResId, List<GameUserCouponResponse> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserCouponResponse item) {
        // Registering the click sets a listener on the button, which makes it clickable; the
        // setClickable call later in convert has to come after this so that it decides the final
        // state.
        helper.addOnClickListener(R.id.djq_receive_tv);
        helper.setText(R.id.djq_money_tv, "￥" + item.getDiscountAmount());
        helper.setText(R.id.djq_detail_tip_tv, item.getFillMoney() == 0 ? "任意金额可用" : "满 ￥" + item.getFillMoney() + "可用");
        helper.setText(R.id.djq_gm_name_tv, "仅《" + item.getGameName() + "》使用");
        // When the expiry type flag is true, validity is shown as a begin-to-end date range;
        // otherwise it is shown as a number of days counted from when the coupon is claimed.
        helper.setText(R.id.djq_time_tv, item.isExpiryType() ? DateUtils.convertTime(item.getBeginTime(), "yyyy.MM.dd") + "-" + DateUtils.convertTime(item.getEndTime(), "yyyy.MM.dd") : "领取后" + item.getDays() + "天内有效");
        // DateUtils.convertTime formats the activity begin and end times with the year.month.day
        // pattern.
        helper.setText(R.id.activityTime, "活动时间:" + DateUtils.convertTime(item.getActivityBeginTime(), "yyyy.MM.dd") + "-" + DateUtils.convertTime(item.getActivityEndTime(), "yyyy.MM.dd"));
        TextView receive_tv = helper.getView(R.id.djq_receive_tv);
        if(item.isGet()){
            receive_tv.setText("已领取");
            receive_tv.setBackgroundResource(R.drawable.djq_has_recieve_bg);
            // setClickable(false) overrides the clickable state that the listener registration
            // turned on, so taps on an already claimed coupon are ignored.
            receive_tv.setClickable(false);
        }else{
            receive_tv.setText("领取");
            receive_tv.setBackgroundResource(R.drawable.djq_not_recieve_bg);
            receive_tv.setClickable(true);
        }
    }
}
