/*
 * Replaces the list setup of RankingImplFragment with V1 layouts: initRecyclerView checks the
 * inherited data list and either shows the empty page or builds a vertical list with a
 * V1RankingRecyclerAdapter whose rows open game details.
 */
package com.renveno.game.viewv1.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.fragment.RankingImplFragment;
import com.renveno.game.viewv1.adapter.V1RankingRecyclerAdapter;

public final class V1RankingImplFragment extends RankingImplFragment {
    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_ranking_impl;
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void initRecyclerView() {
        // data must already be filled. When it is empty, showEmpty() is called and no layout
        // manager, adapter or click listener is set.
        if (data.size() > 0) {
            // The content view is shown before the list is built, so it replaces whatever page
            // state was showing.
            pageStateManager.showContent();
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new V1RankingRecyclerAdapter(getActivity(), R.layout.v1ranking_recycler_item, data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // getItem(i) is cast to GameBaseInfoBean, so data must hold only that type; its id
                // goes under the "game_id" key to goGameDetailInfoActivity.
                GameRankingListResponse.GameBaseInfoBean item = (GameRankingListResponse.GameBaseInfoBean) baseQuickAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("game_id", item.getId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
        } else {
            pageStateManager.showEmpty();
        }

    }
}
