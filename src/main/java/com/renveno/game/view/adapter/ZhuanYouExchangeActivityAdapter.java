/*
 * Renders a list of games, each with an icon, a name and a nested vertical player list built by
 * ZhuanYouExchangeActivityItemAdapter. The MyDuiHuanListener given to the constructor is passed to
 * each nested adapter. A press on any player's button therefore reaches this one callback with
 * that player's record.
 */
package com.renveno.game.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.comm.DGlideManager;

public class ZhuanYouExchangeActivityAdapter extends BaseQuickAdapter<TurnListResponse.GameTurnListResponse, BaseViewHolder> {
    private MyDuiHuanListener listener;

    public ZhuanYouExchangeActivityAdapter(int layoutResId, MyDuiHuanListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TurnListResponse.GameTurnListResponse item) {
        SimpleDraweeView img = (SimpleDraweeView)helper.getView(R.id.item_gm_icon_img);
        DGlideManager.LoadingGif(img, item.getGameIcon());
        helper.setText(R.id.gameName, item.getGameName());
        RecyclerView itemList = (RecyclerView)helper.getView(R.id.itemList);
        itemList.setLayoutManager(new LinearLayoutManager(this.mContext));
        // A new layout manager and nested adapter are made on every bind, so the inner list shows
        // only the current game's players. The nested adapter gets the listener held at bind time,
        // so setListener affects only rows bound afterwards.
        itemList.setAdapter(new ZhuanYouExchangeActivityItemAdapter(R.layout.item_activity_zhuanyouexchange_item, item.getList(), listener));
    }

    public final MyDuiHuanListener getListener() {
        return listener;
    }

    public final void setListener(MyDuiHuanListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a player row's exchange button. The nested adapter calls success with that
     * row's player record.
     */
    public interface MyDuiHuanListener {
        void success(TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse turnPlayer);
    }
}
