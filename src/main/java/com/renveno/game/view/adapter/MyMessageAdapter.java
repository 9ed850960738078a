/*
 * Binds message rows: sender nickname, the content with a fixed ",点击查看" suffix, and the creation
 * time formatted to minutes.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.utils.DateUtils;

public class MyMessageAdapter extends BaseQuickAdapter<GameMessageResponse, BaseViewHolder> {

    public MyMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameMessageResponse item) {
        helper.setText(R.id.tonickname, item.getNickname());
        helper.setText(R.id.message_msg, item.getContent() + ",点击查看");
        helper.setText(R.id.message_time, DateUtils.convertTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }
}
