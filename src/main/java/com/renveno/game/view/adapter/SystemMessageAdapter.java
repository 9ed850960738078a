/*
 * Binds system messages. Each GameMessageResponse row shows its content and its creation time,
 * formatted by DateUtils.convertTime with the pattern yyyy-MM-dd HH:mm.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.utils.DateUtils;

public class SystemMessageAdapter extends BaseQuickAdapter<GameMessageResponse,BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameMessageResponse item) {
        // The message content is written into the view with ID R.id.already_received.
        helper.setText(R.id.already_received,item.getContent());
        helper.setText(R.id.message_time, DateUtils.convertTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
    }
}
