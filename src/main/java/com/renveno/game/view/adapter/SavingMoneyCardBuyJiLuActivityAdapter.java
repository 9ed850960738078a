/*
 * Binds purchase-record rows: a title with the gift-coin count and 赠币, and the receive date passed
 * to DateUtils.convertTime with the pattern yyyy-MM-dd. A status line is set from the record's
 * state.
 */
package com.renveno.game.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.SavingMoneyCardBuyJiLuBean;
import com.renveno.game.utils.DateUtils;

public class SavingMoneyCardBuyJiLuActivityAdapter extends BaseQuickAdapter<SavingMoneyCardBuyJiLuBean, BaseViewHolder> {

    public SavingMoneyCardBuyJiLuActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SavingMoneyCardBuyJiLuBean item) {
        helper.setText(R.id.title, item.getGiveCoins() + "赠币");
        helper.setText(R.id.date, DateUtils.convertTime(item.getReceiveDate(), "yyyy-MM-dd"));

        // State 1 writes 已领取 in dark grey and state 2 writes 已过期 in red. State 3 clears the text
        // but leaves whatever colour an earlier bind set. Other states change nothing.
        if (item.getState() == 1) {
            helper.setText(R.id.status, "已领取");
            helper.setTextColor(R.id.status, Color.parseColor("#333333"));
        } else if (item.getState() == 2) {
            helper.setText(R.id.status, "已过期");
            helper.setTextColor(R.id.status, Color.parseColor("#E33124"));
        } else if (item.getState() == 3) {
            helper.setText(R.id.status, "");
        }
    }
}
