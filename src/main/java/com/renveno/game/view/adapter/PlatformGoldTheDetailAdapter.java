/*
 * Lists coin records with their type as the title, the creation time formatted by DateUtils as
 * "yyyy-MM-dd HH:mm", and the coin amount.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;
import com.renveno.game.utils.DateUtils;

public class PlatformGoldTheDetailAdapter extends BaseQuickAdapter<GameUserCoinsRecordResponse, BaseViewHolder> {
    public PlatformGoldTheDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserCoinsRecordResponse item) {
        helper.setText(R.id.title,item.getType());
        helper.setText(R.id.time, DateUtils.convertTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // Appending an empty string turns the amount into text, so setText uses its CharSequence
        // form rather than any resource-id form.
        helper.setText(R.id.icon,item.getCoins()+"");
    }
}
