/*
 * Shows member cards for purchase. Each row gets a value line (价值…元), a remark, a price line (￥…元)
 * and a click hook on its open button. The row's title and layout background are then chosen from
 * the card's type. Each of the five handled types maps to its own drawable and label.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameMemberCardResponse;

public class SavingMoneyCardAdapter extends BaseQuickAdapter<GameMemberCardResponse.GameMemberCardsBean, BaseViewHolder> {

    public SavingMoneyCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameMemberCardResponse.GameMemberCardsBean item) {
        // The value is concatenated as given, so a value of 30 reads "价值30元". The price line
        // follows the same pattern with a ￥ prefix.
        helper.setText(R.id.sqk_zk_money_tv, "价值"+item.getValue()+"元");
        helper.setText(R.id.sqk_zk_tip, item.getRemark());
        helper.setText(R.id.sqk_zk_price_tv, "￥"+item.getAmount()+"元");
        // Taps on the open-card button reach the host through the adapter's item-child click
        // listener, along with this row's position.
        helper.addOnClickListener(R.id.sqk_zk_open_car_tv);

        switch (item.getType()){
            case WEEK:
                //周卡
                helper.setBackgroundRes(R.id.sqk_zk_lay,R.drawable.sqk_zk_lay_bg);
                helper.setText(R.id.weeksCard, "周卡");
                break;
            case MONTH:
                //月卡
                helper.setBackgroundRes(R.id.sqk_zk_lay,R.drawable.sqk_yueka_lay_bg);
                helper.setText(R.id.weeksCard, "月卡");
                break;
            case QUARTER:
                //季卡
                helper.setBackgroundRes(R.id.sqk_zk_lay,R.drawable.sqk_jika_lay_bg);
                helper.setText(R.id.weeksCard, "季卡");
                break;
            case HALF_A_YEAR:
                //半年卡
                helper.setBackgroundRes(R.id.sqk_zk_lay,R.drawable.sqk_bannianka_lay_bg);
                helper.setText(R.id.weeksCard, "半年卡");
                break;
            case YEAR:
                //年卡
                helper.setText(R.id.weeksCard, "年卡");
                helper.setBackgroundRes(R.id.sqk_zk_lay,R.drawable.sqk_yk_lay_bg);
                break;
            // A type outside the five cases returns here. For that row neither the title, the card
            // background nor the price background is set.
            default:
                return;
        }
        // Reached only after one of the five types has matched.
        helper.setBackgroundRes(R.id.sqk_zk_price, R.drawable.sqk_zk_price_bg);
    }
}
