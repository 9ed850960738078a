/*
 * Binds one game role into a row showing its name and a "zone | LVlevel" line, so zone "S1" at
 * level 45 reads "S1 | LV45".
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.vo.GamePlayerRole;

public class XiaoHaoLayActivityItemAdapter extends BaseQuickAdapter<GamePlayerRole, BaseViewHolder> {

    public XiaoHaoLayActivityItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerRole item) {
        helper.setText(R.id.jueseName, item.getRoleName());
        helper.setText(R.id.dengji, item.getZoneName() + " | LV" + item.getLevel());
    }
}
