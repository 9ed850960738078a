/*
 * Overrides getData of UserGameInfoFragment to build the list for the tab in currentIndex with V1
 * row layouts: 0 lists played games, 1 followed games and 2 subscribed games. Each branch creates
 * a new adapter, sets it on recyclerView, wires row clicks and then asks the presenter for data,
 * and any other index does nothing. Tapping a game whose isState() is false shows a toast;
 * otherwise its id is sent under "game_id" to the game detail screen.
 */
package com.renveno.game.viewv1.fragment;

import android.os.Bundle;

import com.comm.lib.app.BaseProvider;
import com.renveno.game.R;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.adapter.RecyclerMyPlayGamesAdapter;
import com.renveno.game.view.adapter.RecyclerPlayingAdapter;
import com.renveno.game.view.fragment.UserGameInfoFragment;

public final class V1UserGameInfoFragment extends UserGameInfoFragment {
    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_user_game;
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void getData(boolean b) {
        if (currentIndex == 0) {
            //我玩过的游戏
            myPlayGamesAdapter = new RecyclerMyPlayGamesAdapter(R.layout.v1user_game_recycler_playing_item);
            recyclerView.setAdapter(myPlayGamesAdapter);

            myPlayGamesAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // The state check runs before the Bundle is built, so a game marked unavailable
                // never opens its detail page.
                if (!myPlayGamesAdapter.getData().get(i).isState()) {
                    BaseProvider.provideToast().show(getActivity(), "该游戏暂时下架");
                    return;
                }
                Bundle bundle = new Bundle();
                // Played-game rows take the id from getGameId(), while followed and subscribed
                // rows use getId().
                bundle.putString("game_id", myPlayGamesAdapter.getData().get(i).getGameId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
            myPlayGamesAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                // Only the child view with id pj reacts; it opens the comment-publishing screen
                // with the same "game_id" key.
                if (view.getId() == R.id.pj) {
                    // 跳转去评价的页面
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", myPlayGamesAdapter.getData().get(i).getGameId());
                    ViewUiManager.getInstance().goPublishCommentActivity(getActivity(), bundle);
                }

            });
            presenter.getMyPlayGames();

        } else if (currentIndex == 1) {
            //我关注的游戏
            playingAdapter = new RecyclerPlayingAdapter(R.layout.v1recycler_item_game_info, currentIndex);
            recyclerView.setAdapter(playingAdapter);
            playingAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                if (!playingAdapter.getData().get(i).isState()) {
                    BaseProvider.provideToast().show(getActivity(), "该游戏暂时下架");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("game_id", playingAdapter.getData().get(i).getId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
            presenter.getMyFlollowGames(b);
        } else if (currentIndex == 2) {
            //我预约的游戏
            playingAdapter = new RecyclerPlayingAdapter(R.layout.v1recycler_item_game_info, currentIndex);
            recyclerView.setAdapter(playingAdapter);
            playingAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                if (!playingAdapter.getData().get(i).isState()) {
                    BaseProvider.provideToast().show(getActivity(), "该游戏暂时下架");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("game_id", playingAdapter.getData().get(i).getId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
            presenter.getMySubscribeGames(b);
        }
    }
}
