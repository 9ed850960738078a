/*
 * Lists games, each with an icon, a name and a horizontal row of gift packs drawn by
 * ZhuanYouGifsActivityItemAdapter. For each game it gives a fresh nested adapter that game's
 * gifts, its user welfare id and the shared item listener. A claim press inside any row therefore
 * reports both the gift and the id of its game row.
 */
package com.renveno.game.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.TurnDetailResponse2;
import com.renveno.game.comm.DGlideManager;

public class ZhuanYouGifsActivityAdapter extends BaseQuickAdapter<TurnDetailResponse2, BaseViewHolder> {
    /**
     * Held only to hand to each nested gift adapter at bind time. setListener does not reach
     * nested adapters already created.
     */
    private ZhuanYouGifsActivityItemAdapter.MyZhuanYouGifsItemListener listener;

    public ZhuanYouGifsActivityAdapter(int layoutResId, ZhuanYouGifsActivityItemAdapter.MyZhuanYouGifsItemListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TurnDetailResponse2 item) {
        SimpleDraweeView img = (SimpleDraweeView)helper.getView(R.id.item_gm_icon_img);
        DGlideManager.LoadingGif(img, item.getIcon());
        helper.setText(R.id.gameName, item.getName());
        RecyclerView itemList = (RecyclerView)helper.getView(R.id.itemList);
        // Horizontal orientation places one game's gifts side by side. The manager and adapter are
        // rebuilt on every bind, so a reused row shows only the current game's gifts.
        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemList.setLayoutManager(manager);
        // item.getUserWelfareId() becomes the nested adapter's userId, which the claim callback
        // later receives as its uid argument.
        itemList.setAdapter(new ZhuanYouGifsActivityItemAdapter(R.layout.item_item_activity_zhuanyougifs, item.getGifts(), item.getUserWelfareId(), this.listener));
    }

    public final ZhuanYouGifsActivityItemAdapter.MyZhuanYouGifsItemListener getListener() {
        return this.listener;
    }

    public final void setListener(ZhuanYouGifsActivityItemAdapter.MyZhuanYouGifsItemListener listener) {
        this.listener = listener;
    }
}
