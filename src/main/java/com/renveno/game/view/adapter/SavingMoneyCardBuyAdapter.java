/*
 * Lists the coin grants of a saving-money card, one row per GameGiveCoinsRecordResponsesBean. Each
 * row shows the grant's date and a 平台币X coin count, and its tip label and opacity depend on the
 * grant's state.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserMemberCardResponse;

public class SavingMoneyCardBuyAdapter extends BaseQuickAdapter<GameUserMemberCardResponse.GameGiveCoinsRecordResponsesBean, BaseViewHolder> {

    public SavingMoneyCardBuyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserMemberCardResponse.GameGiveCoinsRecordResponsesBean item) {
        helper.setText(R.id.time, item.getShowDate());
        helper.setText(R.id.tokens, "平台币X"+item.getCoins());
        TextView tips = (TextView) helper.getView(R.id.already_received);

        // The whole row is registered as a child click target, so taps reach the host's item-child
        // click listener even on dimmed rows.
        helper.addOnClickListener(R.id.base_item);

        RelativeLayout item_layout = (RelativeLayout) helper.getView(R.id.base_item);
        // State 1 (已领取, received) and state 2 (已过期, expired) each show the tip with their own
        // background and dim the row to 40% opacity. State 3 hides the tip and restores full
        // opacity. Any other state changes neither, so a recycled view keeps its earlier look.
        if (item.getState() == 1) {
            tips.setText("已领取");
            item_layout.setAlpha(0.4f);
            tips.setVisibility(View.VISIBLE);
            tips.setBackgroundResource(R.drawable.bg_item_saving_tip);
        } else if (item.getState() == 2) {
            tips.setText("已过期");
            tips.setVisibility(View.VISIBLE);
            tips.setBackgroundResource(R.drawable.bg_item_saving_tip_overdue);
            item_layout.setAlpha(0.4f);
        } else if (item.getState() == 3) {
            tips.setVisibility(View.GONE);
            item_layout.setAlpha(1f);
        }

    }
}
