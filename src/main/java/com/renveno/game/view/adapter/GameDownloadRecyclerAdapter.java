/*
 * Delegates binding of each downloadable game row to the shared GameDownloadViewBindData instance,
 * passing the row view, the item and its position. Clear forwards to that same shared instance.
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.view.widget.GameDownloadViewBindData;

public class GameDownloadRecyclerAdapter extends BaseQuickAdapter<GameBaseInfoResponse, BaseViewHolder> {

    public GameDownloadRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void Clear() {
        GameDownloadViewBindData.getInstance().Clear();
    }
    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {
        //获取数据
        GameDownloadViewBindData.getInstance().GameDownloadViewBindData(mContext,helper.itemView, item,helper.getPosition());
    }
}
