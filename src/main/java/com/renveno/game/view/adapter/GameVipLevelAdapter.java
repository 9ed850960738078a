/*
 * Lists VIP levels, each row showing the level name and its price, so a price of 12 reads "￥ 12元".
 * The Context constructor stores a context, but binding reads colors through the base adapter's
 * mContext.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameVipResponse;

import java.util.List;

/**
 * Describe: VIP等级列表
 */
public class GameVipLevelAdapter extends BaseQuickAdapter<GameVipResponse, BaseViewHolder> {
    private Context context;

    public GameVipLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GameVipLevelAdapter(int layoutResId, List<GameVipResponse> data) {
        super(layoutResId, data);
    }

    public GameVipLevelAdapter(Context context, int layoutResId, List<GameVipResponse> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameVipResponse item) {
        helper.setText(R.id.vip_name_tv, item.getLevelName());
        helper.setText(R.id.vip_price_tv, "￥ " + item.getPrice() + "元");
        // The row container id comes from the com.comm.lib R class, not the app's, so the item
        // layout must contain a view with that library id.
        LinearLayout linearLayout = helper.getView(com.comm.lib.R.id.linear);
        // (position + 1) % 2 is 1 for even positions and 0 for odd ones: position 0 gives 1,
        // position 1 gives 0. Both branches apply the white color.
        int num = (helper.getPosition() + 1) % 2;
        if (num == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
