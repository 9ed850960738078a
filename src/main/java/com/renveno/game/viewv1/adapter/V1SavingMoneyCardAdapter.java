/*
 * Binds one money-saving member card: its value, remark and price with open-now text, a click hook
 * on the open button, and a card label plus price and layout backgrounds chosen by card type.
 */
package com.renveno.game.viewv1.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameCardType;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.view.adapter.SavingMoneyCardAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class V1SavingMoneyCardAdapter extends SavingMoneyCardAdapter {

    public V1SavingMoneyCardAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, GameMemberCardResponse.GameMemberCardsBean item) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder,"helper");
        Intrinsics.checkParameterIsNotNull(item,"item");
        baseViewHolder.setText(R.id.sqk_zk_money_tv, "价值" + item.getValue() + "元");
        baseViewHolder.setText(R.id.sqk_zk_tip, item.getRemark());
        baseViewHolder.setText(R.id.sqk_zk_open_car_tv, "￥" + item.getAmount() + "/立即开通");
        // Registers the open button as a child click, so taps reach the item-child click listener
        // set on this adapter rather than the row's item click.
        baseViewHolder.addOnClickListener(R.id.sqk_zk_open_car_tv);

        GameCardType type = item.getType();
        // A card with no type keeps its value and price texts and the click hook but returns
        // before the label and backgrounds are set.
        if (type == null) {
            return;
        }

        // Week cards alone use the zk price and layout backgrounds; year, month, quarter and
        // half-year cards share the yk pair and differ only in label text, while any type not
        // listed leaves the label and backgrounds untouched.
        switch (type) {
            case YEAR:
                baseViewHolder.setText(R.id.weeksCard, "年卡");
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_price, R.drawable.v1sqk_yk_price_bg);
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_lay, R.drawable.v1sqk_yk_lay_bg);
                break;
            case WEEK:
                baseViewHolder.setText(R.id.weeksCard, "周卡");
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_price, R.drawable.v1sqk_zk_price_bg);
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_lay, R.drawable.v1sqk_zk_lay_bg);
                break;
            case MONTH:
                baseViewHolder.setText(R.id.weeksCard, "月卡");
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_price, R.drawable.v1sqk_yk_price_bg);
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_lay, R.drawable.v1sqk_yk_lay_bg);
                break;
            case QUARTER:
                baseViewHolder.setText(R.id.weeksCard, "季卡");
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_price, R.drawable.v1sqk_yk_price_bg);
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_lay, R.drawable.v1sqk_yk_lay_bg);
                break;
            case HALF_A_YEAR:
                baseViewHolder.setText(R.id.weeksCard, "半年卡");
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_price, R.drawable.v1sqk_yk_price_bg);
                baseViewHolder.setBackgroundRes(R.id.sqk_zk_lay, R.drawable.v1sqk_yk_lay_bg);
                break;
        }

    }
}
