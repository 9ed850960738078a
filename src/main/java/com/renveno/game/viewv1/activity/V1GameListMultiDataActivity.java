/*
 * Gives the themed multi-item game list a v1 layout and v1 row adapter, stacks the rows
 * vertically, requests the first page for the parent's themeId and opens game details when a row
 * is tapped.
 */
package com.renveno.game.viewv1.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.activity.game.GameListMultiDataActivity;
import com.renveno.game.viewv1.adapter.V1GameListMultiDataAdapter;

public final class V1GameListMultiDataActivity extends GameListMultiDataActivity {
    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_gamelistmultidata;
    }

    @Override
    public void setAdapter() {
        gameListMultiDataAdapter = new V1GameListMultiDataAdapter(R.layout.v1item_gamelistmultidata);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(gameListMultiDataAdapter);
        // Loading starts only after the adapter is attached to the list, so a returned page has an
        // adapter to fill.
        presenter.getFindByThemeIdPage(true, themeId);


        gameListMultiDataAdapter.setOnItemClickListener((adapter, view, position) -> {

            Bundle bundle = new Bundle();
            // The tapped row's item is cast to GameBaseInfoResponse, and its id is passed under
            // the "game_id" key, so any other item type in the list would throw ClassCastException
            // here.
            bundle.putString("game_id", ((GameBaseInfoResponse) gameListMultiDataAdapter.getData().get(position)).getId());
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);

        });
    }
}
