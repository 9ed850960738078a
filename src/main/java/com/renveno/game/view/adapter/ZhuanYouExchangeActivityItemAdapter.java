/*
 * Shows the players of one game, each with a name, a point value, an exchange button and a nested
 * list of that player's roles. ZhuanYouExchangeActivityAdapter creates one instance per game row,
 * passing the game's player list and the shared listener. The button forwards the bound player
 * record to that listener.
 */
package com.renveno.game.view.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.TurnListResponse;

import java.util.List;

public final class ZhuanYouExchangeActivityItemAdapter extends BaseQuickAdapter<TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse, BaseViewHolder> {
    private ZhuanYouExchangeActivityAdapter.MyDuiHuanListener listener;

    public ZhuanYouExchangeActivityItemAdapter(int layoutResId, List<? extends TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse> data, ZhuanYouExchangeActivityAdapter.MyDuiHuanListener listener) {
        // The cast only narrows the wildcard type for the BaseQuickAdapter constructor and does
        // not copy the list.
        super(layoutResId, (List<TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse>) data);
        this.listener = listener;
    }

    @Override
    public void convert(final BaseViewHolder helper, final TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse item) {
        helper.setText(R.id.name, item.getPlayerName());
        helper.setText(2131231133, item.getIntegral() + "");
        RecyclerView roleList = (RecyclerView)helper.getView(R.id.roleList);
        TextView duihuanBtn = (TextView)helper.getView(R.id.duihuanBtn);
        // The listener is read through getListener when the button is pressed, not when the row is
        // bound, so a later setListener applies to rows already shown. The lambda captures this
        // row's item, so each button reports its own player.
        duihuanBtn.setOnClickListener(view -> getListener().success(item));
        roleList.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The role list gets a fresh vertical layout manager and adapter on each bind, showing
        // item.getPlayerRoleList() through ZhuanYouExchangeActivityItemAndItemAdapter.
        roleList.setAdapter(new ZhuanYouExchangeActivityItemAndItemAdapter(R.layout.item_activity_zhuanyouexchange_item_item, item.getPlayerRoleList()));
    }

    public final ZhuanYouExchangeActivityAdapter.MyDuiHuanListener getListener() {
        return this.listener;
    }

    public final void setListener(ZhuanYouExchangeActivityAdapter.MyDuiHuanListener listener) {
        this.listener = listener;
    }
}
