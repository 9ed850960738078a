/*
 * Binds order records: type name, payment type, paid and order amounts, order number, creation
 * time to the second, coupon deduction and game name.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameOrderLogResponse;
import com.renveno.game.utils.DateUtils;

public class MyOrderRecordActivityAdapter extends BaseQuickAdapter<GameOrderLogResponse, BaseViewHolder> {
    public MyOrderRecordActivityAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, GameOrderLogResponse item) {
        helper.setText(R.id.typeMsg, item.getTypeName());
        helper.setText(R.id.payType, item.getPayTypeName());
        // Appending "" makes each value a String, so setText shows it as text; an int passed alone
        // would go to the overload that reads it as a string resource id.
        helper.setText(R.id.payTypeMsg, item.getPayPrice() + "");
        helper.setText(R.id.dingdanjineMsg, item.getPrice() + "");
        helper.setText(R.id.dingdanhaoMsg, item.getOrderNo() + "");
        helper.setText(R.id.riqiMsg, DateUtils.convertTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + "");
        helper.setText(R.id.kaquandikouMsg, item.getMinusMoney() + "");
        // A null or empty game name shows "无".
        helper.setText(R.id.gameName, TextUtils.isEmpty(item.getGameName()) ? "无" : item.getGameName());

    }
}
