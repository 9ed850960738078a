/*
 * Shows one of three game lists for the user, chosen by the index argument: 0 played games, 1
 * followed games, 2 subscribed games. Every onResume reads the index again, and getData installs a
 * new adapter with click handlers and asks the presenter for that list. The presenter's success
 * and error callbacks fill the adapter and switch between the list and a no-result layout.
 * Pull-to-refresh and load-more resend the request for the current index. Tab 0 always replaces
 * its rows, while tabs 1 and 2 append, clearing first when the callback's isRefresh is true.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.view.base.BaseMVPFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.rxbus.MainTabRefreshEvent;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.UserGameManagerContract;
import com.renveno.game.presenter.UserGameManagerPresenter;
import com.renveno.game.view.adapter.RecyclerMyPlayGamesAdapter;
import com.renveno.game.view.adapter.RecyclerPlayingAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class UserGameInfoFragment extends BaseMVPFragment<UserGameManagerPresenter> implements UserGameManagerContract.View {
    @BindView(R.id.my_gm_no_result)
    public View noResultView;
    @BindView(R.id.s_no_result_tip_tv)
    public TextView tipTv;
    @BindView(R.id.my_gm_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.s_no_result_img)
    public ImageView sNoResultImg;
    @BindView(R.id.s_more_gm_btn)
    public Button sMoreGmBtn;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;

    public RecyclerMyPlayGamesAdapter myPlayGamesAdapter;
    public RecyclerPlayingAdapter playingAdapter;

    /**
     * Holds 0, 1 or 2 from the index argument. Any other value makes getData and both gestures
     * send no request.
     */
    public int currentIndex = 0;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_user_game;
    }

    private void initRecyclerView() {
        // Tab 0's load-more sends the same request as its refresh, since getMyPlayGames takes no
        // argument. Tabs 1 and 2 pass true on refresh and false on load-more.
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (currentIndex == 0) {
                    presenter.getMyPlayGames();
                } else if (currentIndex == 1) {
                    presenter.getMyFlollowGames(false);
                } else if (currentIndex == 2) {
                    presenter.getMySubscribeGames(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (currentIndex == 0) {
                    presenter.getMyPlayGames();
                } else if (currentIndex == 1) {
                    presenter.getMyFlollowGames(true);
                } else if (currentIndex == 2) {
                    presenter.getMySubscribeGames(true);
                }
            }
        });
        // 创建线性管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器到recyclerView内
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getArguments() must hold index; a fragment created without arguments fails here.
        currentIndex = getArguments().getInt("index");
        LogManager.d("current index=" + currentIndex);
        initRecyclerView();
        LogManager.d("UserGameInfoFragment onLazyInitView....");
        tipTv.setText("暂时没有任何游戏哦~");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page resumes before it is first shown (onLazyInitView), so it reads its list here too.
        currentIndex = getArguments().getInt("index");
        getData(true);
    }

    /**
     * needShowDialog is forwarded only on tabs 1 and 2. Each branch replaces the recyclerView's
     * adapter, so rows and listeners of the previous adapter are dropped.
     */
    public void getData(boolean needShowDialog) {
        if (currentIndex == 0) {
            myPlayGamesAdapter = new RecyclerMyPlayGamesAdapter(R.layout.user_game_recycler_playing_item);
            recyclerView.setAdapter(myPlayGamesAdapter);
            myPlayGamesAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows whose isState() is false only show a toast and do not open details.
                if (!((GamePlayerResponse) myPlayGamesAdapter.getData().get(position)).isState()) {
                    BaseProvider.provideToast().show(getActivity(), "该游戏暂时下架");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("game_id", ((GamePlayerResponse) myPlayGamesAdapter.getData().get(position)).getGameId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
            myPlayGamesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // A child click on the R.id.pj view opens the comment screen for that row's game
                // id.
                if (view.getId() == R.id.pj) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", ((GamePlayerResponse) myPlayGamesAdapter.getData().get(position)).getGameId());
                    ViewUiManager.getInstance().goPublishCommentActivity(getActivity(), bundle);
                }
            });
            presenter.getMyPlayGames();
        } else if (currentIndex == 1) {
            // Tabs 1 and 2 use the same adapter class and item layout; currentIndex is also handed
            // to the adapter.
            playingAdapter = new RecyclerPlayingAdapter(R.layout.recycler_item_game_info2, currentIndex);
            recyclerView.setAdapter(playingAdapter);
            playingAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!((GameBaseInfoResponse) playingAdapter.getData().get(position)).isState()) {
                    BaseProvider.provideToast().show(getActivity(), "该游戏暂时下架");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("game_id", ((GameBaseInfoResponse) playingAdapter.getData().get(position)).getId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
            presenter.getMyFlollowGames(needShowDialog);
        } else if (currentIndex == 2) {
            playingAdapter = new RecyclerPlayingAdapter(R.layout.recycler_item_game_info2, currentIndex);
            recyclerView.setAdapter(playingAdapter);
            playingAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!((GameBaseInfoResponse) playingAdapter.getData().get(position)).isState()) {
                    BaseProvider.provideToast().show(getActivity(), "该游戏暂时下架");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("game_id", ((GameBaseInfoResponse) playingAdapter.getData().get(position)).getId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            });
            presenter.getMySubscribeGames(needShowDialog);
        }
    }

    @Override
    public UserGameManagerPresenter createPresenter() {
        return new UserGameManagerPresenter();
    }

    @OnClick(R.id.s_more_gm_btn)
    public void onClick(View v) {
        // Closes this screen with finish and posts a MainTabRefreshEvent on KRxBus for its
        // subscribers.
        if (v.getId() == R.id.s_more_gm_btn) {
            finish();
            KRxBus.post(new MainTabRefreshEvent());
        }
    }

    @Override
    public void getMyPlayGamesStart() {

    }

    @Override
    public void getMyPlayGamesSuccess(boolean isRefresh, List<GamePlayerResponse> data) {
        hidePbDialog();
        // Both end calls run because this one callback answers both refresh and load-more.
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        hidePbDialog();
        // The no-result layout shows whenever the new data is empty, after the old rows are
        // cleared. Otherwise the rows are replaced, since isRefresh is not used on this tab.
        if (data.size() == 0) {
            myPlayGamesAdapter.replaceData(data);
            showNoResultLayout();
        } else {
            showRecyclerView();
            myPlayGamesAdapter.replaceData(data);
        }
    }

    @Override
    public void getMyPlayGamesError(String msg) {
        hidePbDialog();
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        BaseProvider.provideToast().show(getContext(), msg);
        if (currentIndex == 0) {
            if (myPlayGamesAdapter.getData().size() == 0) {
                showNoResultLayout();
            } else {
                showRecyclerView();
            }
        } else {
            if (playingAdapter.getData().size() == 0) {
                showNoResultLayout();
            } else {
                showRecyclerView();
            }
        }

    }

    @Override
    public void getMyFlollowGamesSuccess(boolean isRefresh, List<GameBaseInfoResponse> data) {
        hidePbDialog();
        // Clearing works on the adapter's list directly, so the empty check below sees only rows
        // kept by load-more. Example: a refresh with 3 old rows and 0 new gives the no-result
        // layout, while a load-more with 3 old rows and 0 new keeps the list.
        if (isRefresh) {
            playingAdapter.getData().clear();
        }
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        hidePbDialog();
        if (playingAdapter.getData().size() == 0 && data.size() == 0) {
            showNoResultLayout();
        } else {
            showRecyclerView();
            playingAdapter.addData(data);
        }
    }


    @Override
    public void getMySubscribeGamesSuccess(boolean isRefresh, List<GameBaseInfoResponse> data) {
        // Same flow as the follow callback, applied to subscribed games.
        hidePbDialog();
        if (isRefresh) {
            playingAdapter.getData().clear();
        }
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        if (playingAdapter.getData().size() == 0 && data.size() == 0) {
            showNoResultLayout();
        } else {
            showRecyclerView();
            playingAdapter.addData(data);
        }
    }

    /**
     * Makes the no-result layout visible and sets myfansRefresh to GONE; showRecyclerView reverses
     * both.
     */
    private void showNoResultLayout() {
        noResultView.setVisibility(View.VISIBLE);
        myfansRefresh.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        noResultView.setVisibility(View.GONE);
        myfansRefresh.setVisibility(View.VISIBLE);
    }
}
