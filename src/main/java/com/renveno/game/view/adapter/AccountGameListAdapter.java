package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GamePlayerResponse;

/**
 * The user's game accounts (sub-accounts) in the account picker: one row per account, showing its
 * nickname; the screen handles the row tap.
 */
public class AccountGameListAdapter extends BaseQuickAdapter<GamePlayerResponse, BaseViewHolder> {

    public AccountGameListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerResponse item) {
        helper.setText(R.id.name, item.getNickname());
    }
}
