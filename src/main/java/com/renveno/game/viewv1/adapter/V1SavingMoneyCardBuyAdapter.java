/*
 * Binds one platform-coin grant record: its date, coin count, and a state badge with row opacity,
 * while the whole row is registered for child clicks.
 */
package com.renveno.game.viewv1.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserMemberCardResponse;
import com.renveno.game.view.adapter.SavingMoneyCardBuyAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class V1SavingMoneyCardBuyAdapter extends SavingMoneyCardBuyAdapter {


    public V1SavingMoneyCardBuyAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameUserMemberCardResponse.GameGiveCoinsRecordResponsesBean item) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder,"helper");
        Intrinsics.checkParameterIsNotNull(item,"item");
        baseViewHolder.setText(R.id.time, item.getShowDate());
        // The coin count follows the 平台币X prefix, so 50 coins shows as 平台币X50.
        baseViewHolder.setText(R.id.tokens, "平台币X" + item.getCoins());

        TextView state = (TextView) baseViewHolder.getView(R.id.state);
        baseViewHolder.addOnClickListener(R.id.base_item);
        RelativeLayout layout = (RelativeLayout) baseViewHolder.getView(R.id.base_item);
        // State 1 shows the claimed badge and fades the row to 40% opacity, state 2 shows the
        // expired badge with the same fade, and state 3 hides the badge and restores full opacity;
        // any other state changes neither.
        if (item.getState() == 1) {
            state.setText("已领取");
            layout.setAlpha(0.4f);
            state.setVisibility(View.VISIBLE);
            state.setBackgroundResource(R.drawable.v1bg_item_saving_tip2);
        } else if (item.getState() == 2) {
            state.setText("已过期");
            state.setVisibility(View.VISIBLE);
            state.setBackgroundResource(R.drawable.v1bg_item_saving_tip);
            layout.setAlpha(0.4f);
        } else if (item.getState() == 3) {
            state.setVisibility(View.GONE);
            layout.setAlpha(1f);
        }
    }
}
