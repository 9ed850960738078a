/*
 * Ranking list adapter that adds no behaviour of its own and passes its context, layout and game
 * list straight to RankingRecyclerAdapter.
 */
package com.renveno.game.viewv1.adapter;

import android.content.Context;

import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.view.adapter.RankingRecyclerAdapter;

import java.util.List;

/**
 * 排行榜
 */
public final class V1RankingRecyclerAdapter extends RankingRecyclerAdapter {


    public V1RankingRecyclerAdapter(Context context, int resid, List<? extends GameRankingListResponse.GameBaseInfoBean> list) {
        super(context, resid, (List) list);
    }

}
