/*
 * Renders each download row through the shared V1GameDownloadViewBindData instance, handing it the
 * context, the row view, the game and its position; Clear is forwarded to that same instance, so
 * both act on one shared binder.
 */
package com.renveno.game.viewv1.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.view.adapter.GameDownloadRecyclerAdapter;
import com.renveno.game.view.widget.V1GameDownloadViewBindData;

import kotlin.jvm.internal.Intrinsics;

/**
 * 我的下载: binds each row through the v1 download binder (V1GameDownloadViewBindData) instead of
 * the main one.
 */
public final class V1GameDownloadRecyclerAdapter extends GameDownloadRecyclerAdapter {

    public V1GameDownloadRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void Clear() {
        // Clears the shared binder rather than anything this adapter holds itself.
        V1GameDownloadViewBindData.getInstance().Clear();
    }

    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        V1GameDownloadViewBindData.getInstance().GameDownloadViewBindData(mContext, helper.itemView, item, helper.getPosition());
    }
}
