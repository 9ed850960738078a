/*
 * Fills each row of a points record list with the title, the creation time as yyyy-MM-dd HH:mm:ss,
 * the point amount and the game name. The labelled player-name and gear-name lines appear only
 * when those values are non-empty.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.IntegralRecordListResponse;
import com.renveno.game.utils.DateUtils;

public final class ZhuanYouDetailActivityAdapter extends BaseQuickAdapter<IntegralRecordListResponse, BaseViewHolder> {
    public ZhuanYouDetailActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, IntegralRecordListResponse item) {
        helper.setText(R.id.title, item.getTitle());
        // BaseViewHolder.setGone(id, false) hides the view and true shows it. An empty or null
        // player name hides its line. The else branch shows the line again, since the holder may
        // come from a row where it was hidden. The gear name below follows the same rule.
        if (TextUtils.isEmpty(item.getPlayerName())) {
            helper.setGone(R.id.gameXiaoHao, false);
        } else {
            helper.setGone(R.id.gameXiaoHao, true);
            helper.setText(R.id.gameXiaoHao, "小号昵称：" + item.getPlayerName());
        }

        if (TextUtils.isEmpty(item.getGearName())) {
            helper.setGone(R.id.duihuandangwei, false);
        } else {
            helper.setGone(R.id.duihuandangwei, true);
            helper.setText(R.id.duihuandangwei, "兑换档位：" + item.getGearName());
        }

        helper.setText(R.id.gameTime, DateUtils.convertTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // Concatenating with an empty string turns the value into a String, so setText always
        // receives text whatever type getIntegral returns.
        helper.setText(R.id.integral, item.getIntegral() + "");
        helper.setText(R.id.gameName, "游戏名称：" + item.getGameName());
    }
}
