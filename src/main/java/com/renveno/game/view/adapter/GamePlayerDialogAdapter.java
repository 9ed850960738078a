/*
 * Binds each player entry to a row showing the nickname and a checkbox whose checked state is
 * copied from the item's check flag.
 */
package com.renveno.game.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GamePlayerResponse;

public class GamePlayerDialogAdapter extends BaseQuickAdapter<GamePlayerResponse, BaseViewHolder> {

    public GamePlayerDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerResponse item) {
        helper.setText(R.id.name, item.getNickname());
        CheckBox checkBox = helper.getView(R.id.check);
        // Setting the state on every bind keeps a recycled row from showing the previous player's
        // check. No listener is attached here, so toggling the box does not write back to the
        // item.
        checkBox.setChecked(item.isCheck());
    }

}
