/*
 * Shows the recommendation feed: on first lazy display it sets up a vertical list with
 * pull-to-refresh, asks the presenter for either the full home data or one theme's home data
 * depending on themeId, and asks for the newest notice. The presenter answers through the view
 * callbacks. getHomeAllInfo rebuilds the adapter and fills it with typed MultiDataEntry rows (0
 * banners, 1 menus, 2 image plays, 3 video plays, 4 a closing row), and a tap on a type 2 or 3 row
 * opens game details. getNewestSuccess keeps a counter and a stored time in KSPManager to limit
 * how often the newest-notice dialog pops up, while a page-state manager switches between loading,
 * content and error views.
 */
package com.renveno.game.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.view.base.BaseMVPFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.NewestBean;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.other.MultiDataEntry;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameHomeInfoResponse;
import com.renveno.game.bean.response.GameThemePlayResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.RecommendContract;
import com.renveno.game.presenter.RecommendPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.view.adapter.RecommendRecyclerAdapter;
import com.renveno.game.view.widget.dialog.NewestDialog;

import com.orhanobut.logger.Logger;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseMVPFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.rc_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;
    public RecommendRecyclerAdapter adapter;
    /**
     * Set through setData before lazy init. When it is null or empty, getHomeAllInfo is requested;
     * otherwise getNewHome is requested with this id. The same choice is made on first load, on
     * pull-to-refresh and on retry.
     */
    public String themeId;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_recommend;
    }

    private void initRecommendRecyclerView() {
        // 创建线性管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器到recyclerView内
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only pull-to-refresh is enabled. A refresh repeats the home request chosen by themeId
        // but does not request the newest notice again.
        myfansRefresh.setEnableLoadMore(false);
        myfansRefresh.setOnRefreshListener(refreshLayout -> {
            if (TextUtils.isEmpty(themeId)) {
                presenter.getHomeAllInfo();
            } else {
                presenter.getNewHome(themeId);
            }
        });
    }

    /**
     * Must run before onLazyInitView to affect the first request; a later call only changes what
     * refresh and retry request.
     */
    public void setData(String theme_id) {
        this.themeId = theme_id;
    }

    @Override
    public void getHomeDataStart() {

    }

    @Override
    public void getHomeDataSuccess(List list) {

    }

    @Override
    public void getHomeDataError(String msg) {
        // Shows the error page, whose retry resends the requests, and also toasts the message.
        pageStateManager.showError(msg);
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    @Override
    public void getHomeAllInfoError(String msg) {
        // Ends the refresh spinner so a failed pull-to-refresh does not leave it running, then
        // shows the error page.
        myfansRefresh.finishRefresh();
        pageStateManager.showError(msg);
    }

    @Override
    public void getHomeAllInfo(GameHomeInfoResponse data) {
        pageStateManager.showContent();
        myfansRefresh.finishRefresh();
        if (data != null) {
            // Every successful load builds a new list and adapter, so rows from an earlier load
            // are dropped, not merged; a refresh redraws the whole feed.
            ArrayList<MultiDataEntry> list = new ArrayList<MultiDataEntry>();
            adapter = new RecommendRecyclerAdapter(getContext(), list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MultiDataEntry dataEntry = (MultiDataEntry) adapter.getItem(position);
                    int dataType = dataEntry.getType();
                    LogManager.d("dataType:"+dataType);
                    // Only image (2) and video (3) play rows carry a GameThemePlayResponse and
                    // open details; banner, menu and type-4 rows do nothing on tap.
                    switch (dataType) {
                        case 2:
                        case 3:
                            GameThemePlayResponse response = (GameThemePlayResponse) dataEntry.getData();
                            openGameDetailInfoActivityWithGameID(response);
                            break;
                    }
                }
            });
            // Rows are appended in fixed order: banners, menus, then plays and the closing row. A
            // null section is skipped, so with null banners the menu row comes first.
            if (data.getBanners() != null) {
                MultiDataEntry gameBannerData = new MultiDataEntry(0);
                gameBannerData.setData(data.getBanners());
                adapter.addData(gameBannerData);
            }
            if (data.getMenus() != null) {
                MultiDataEntry gameMenuData = new MultiDataEntry(1);
                gameMenuData.setData(data.getMenus());
                adapter.addData(gameMenuData);
            }
            if (data.getHomeRecommendPlays() != null) {
                handleGameData(data.getHomeRecommendPlays());
                //暂无数据
                NODATA();
            }
        } else {
            BaseProvider.provideToast().show(getActivity(), "Data Null");
        }
    }

    /**
     * Appends a data-less type-4 row. getHomeAllInfo calls it after the play rows whenever the
     * play list is non-null, even when that list added rows.
     */
    public void NODATA() {
        MultiDataEntry gameTitleData = new MultiDataEntry(4);
        adapter.addData(gameTitleData);
    }

    /**
     * For each play, the first info whose media type is IMAGE or VIDEO decides its row type (2 or
     * 3) and ends the scan, so each play adds at most one row. A play with neither type adds none.
     * Example: infos with types [other, VIDEO, IMAGE] add one type-3 row.
     */
    public void handleGameData(List<GameThemePlayResponse> gameThemePlayResponseList) {
        for (GameThemePlayResponse data : gameThemePlayResponseList) {
            for (GameBaseInfoResponse info : data.getInfos()) {
                GameMediaType gameMediaType = info.getMediaType();
                if (gameMediaType == GameMediaType.IMAGE) {
                    setImageGameData(data);
                    break;
                } else if (gameMediaType == GameMediaType.VIDEO) {
                    setVideoGameData(data);
                    break;
                }
            }
        }
    }

    private void setVideoGameData(GameThemePlayResponse data) {
        MultiDataEntry<GameThemePlayResponse> videoGameData = new MultiDataEntry<GameThemePlayResponse>(3);
        videoGameData.setData(data);
        adapter.addData(videoGameData);
    }

    private void setImageGameData(GameThemePlayResponse data) {
        MultiDataEntry<GameThemePlayResponse> gameData = new MultiDataEntry<GameThemePlayResponse>(2);
        gameData.setData(data);
        adapter.addData(gameData);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecommendRecyclerView();
        if (TextUtils.isEmpty(themeId)) {
            presenter.getHomeAllInfo();
        } else {
            presenter.getNewHome(themeId);
        }
        presenter.getNewest();
        // Wraps myfansRefresh. Because isFirstStateLoading returns false, the loading view comes
        // from the showLoading call below. Retry repeats the home request chosen by themeId and
        // also asks for the newest notice again.
        pageStateManager = PageStateManager.initWhenUse(myfansRefresh, new PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(View v) {
                if (TextUtils.isEmpty(themeId)) {
                    presenter.getHomeAllInfo();
                } else {
                    presenter.getNewHome(themeId);
                }
                presenter.getNewest();
            }

            @Override
            public void onEmtptyViewClicked(View view) {
                super.onEmtptyViewClicked(view);
            }
        });
        pageStateManager.showLoading();
    }

    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    /**
     * In this class it only receives type 2 or 3 rows, which handleGameData creates only after
     * finding a matching info, so infos holds at least one entry. The first entry's id is passed
     * as game_id, with GameModelType.HOME_REC under gameMenuType.
     */
    public void openGameDetailInfoActivityWithGameID(GameThemePlayResponse response) {
        LogManager.d("openGameDetailInfoActivityWithGameID:" + response.toString());
        List<GameBaseInfoResponse> games = response.getInfos();
        String gameID = games.get(0).getId();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameMenuType", GameModelType.HOME_REC);
        bundle.putString("game_id", gameID);
        ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
    }

    @Override
    public void getNewestSuccess(NewestBean bean) {
        Logger.d("时间回来=" + System.currentTimeMillis());
        if (bean != null) {
            int newsNum = KSPManager.getInstance().getInt("NewestBean", 0);
            String newsDate = KSPManager.getInstance().getString("NewestBeanDate", "");
            if (newsNum == 0 || TextUtils.isEmpty(newsDate)) {
                KSPManager.getInstance().putInt("NewestBean", 1);
                KSPManager.getInstance().putString("NewestBeanDate", System.currentTimeMillis() + "");
                showNewest(bean);
            } else {
                if (newsNum >= bean.getShowNum()) {
                    if (!DateUtils.isSameData(newsDate, System.currentTimeMillis() + "")) {
                        // The reset leaves the counter at 0 and the date empty, so the next call
                        // takes the first branch and stores 1.
                        KSPManager.getInstance().putInt("NewestBean", 0);
                        KSPManager.getInstance().putString("NewestBeanDate", "");
                        showNewest(bean);
                    }
                } else {
                    KSPManager.getInstance().putInt("NewestBean", newsNum + 1);
                    KSPManager.getInstance().putString("NewestBeanDate", System.currentTimeMillis() + "");
                    showNewest(bean);
                }
            }
        }
        Logger.d("时间渲染完成=" + System.currentTimeMillis());
    }

    private void showNewest(NewestBean bean) {
        // Both dialog callbacks are empty, so closing the dialog or pressing its button triggers
        // nothing in this fragment.
        SProvider.provideSDialog().openNewestDialog(getActivity(), "温馨提示",
                bean.getContent(), "我知道了", new NewestDialog.OnCommonDialogClickListener() {
                    @Override
                    public void onClose(Dialog dialog) {

                    }

                    @Override
                    public void onBtnClick(Dialog dialog) {

                    }
                });
    }
}
