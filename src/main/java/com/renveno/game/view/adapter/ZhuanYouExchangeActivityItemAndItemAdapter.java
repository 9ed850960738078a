/*
 * Displays one text line per role of a player. It serves as the innermost list for both the
 * exchange item adapter and the exchange record adapter.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.vo.GamePlayerRole;

import java.util.List;

public final class ZhuanYouExchangeActivityItemAndItemAdapter extends BaseQuickAdapter<GamePlayerRole, BaseViewHolder> {
    public ZhuanYouExchangeActivityItemAndItemAdapter(int layoutResId, List<? extends GamePlayerRole> data) {
        super(layoutResId, (List<GamePlayerRole>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerRole item) {
        // For role name R, zone Z and level 12 the line reads "R  Z | LV.12", with two spaces
        // after the name.
        helper.setText(R.id.level, item.getRoleName() + "  " + item.getZoneName() + " | LV." + item.getLevel());
    }
}
