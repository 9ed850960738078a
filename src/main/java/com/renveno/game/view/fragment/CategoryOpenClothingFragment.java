package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.emums.SortEnums;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.CategoryOpenClothingContract;
import com.renveno.game.presenter.CategoryOpenClothingPresenter;
import com.renveno.game.view.adapter.TypeContentRecyclerAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

/**
 * 分类 - 开服
 * <p>
 * The games that open a server on the chosen day. The day tabs follow SortEnums (yesterday, today,
 * tomorrow; today first selected); each list is paged with pull-to-refresh and load-more, and a
 * tap on a game opens its detail.
 */
public class CategoryOpenClothingFragment extends BaseMVPFragment<CategoryOpenClothingPresenter> implements CategoryOpenClothingContract.View {

    @BindView(R.id.open_day_tab)
    public TabLayout openDayTab;
    @BindView(R.id.type_content_recycler)
    public RecyclerView typeContentRecycler;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;

    /**
     * Tab i lists SortEnums.values()[i], so the titles follow the enum's order.
     */
    public String[] dayTitles = {"昨日开服", "今日开服", "明日开服"};
    /**
     * The day whose list is shown.
     */
    public SortEnums sortEnums = SortEnums.TODAY;
    public TypeContentRecyclerAdapter typeContentRecyclerAdapter;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_categoryopenclothing;
    }

    @Override
    public CategoryOpenClothingPresenter createPresenter() {
        return new CategoryOpenClothingPresenter();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        typeContentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        setAdapter();
        typeContentRecycler.setAdapter(typeContentRecyclerAdapter);
        typeContentRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", typeContentRecyclerAdapter.getData().get(position).getId());
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
        });

        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getOpeningServerGameList(false, sortEnums);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getOpeningServerGameList(true, sortEnums);
            }
        });

        pageStateManager = PageStateManager.initWhenUse(myfansRefresh, new PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "当天暂无开服游戏";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(View retryView) {
                pageStateManager.showLoading();
                presenter.getOpeningServerGameList(true, sortEnums);
            }
        });

        // The tabs are added before the listener, so selecting today here sends no extra request.
        for (int i = 0; i < dayTitles.length; i++) {
            openDayTab.addTab(openDayTab.newTab().setText(dayTitles[i]), SortEnums.values()[i] == sortEnums);
        }
        openDayTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Another day: its list starts again from the first page.
                sortEnums = SortEnums.values()[tab.getPosition()];
                typeContentRecyclerAdapter.getData().clear();
                typeContentRecyclerAdapter.notifyDataSetChanged();
                pageStateManager.showLoading();
                presenter.getOpeningServerGameList(true, sortEnums);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        pageStateManager.showLoading();
        presenter.getOpeningServerGameList(true, sortEnums);
    }

    public void setAdapter() {
        // Plain game rows: hasShowCover stays false, so no cover or video is shown.
        typeContentRecyclerAdapter = new TypeContentRecyclerAdapter(R.layout.item_typecontentrecycleradapter);
    }

    @Override
    public void getOpeningServerGameListStart(boolean isRefresh) {
    }

    @Override
    public void getOpeningServerGameListSuccess(boolean isRefresh, List<GameBaseInfoResponse> list) {
        hidePbDialog();
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        // A refresh replaces the list, a further page is appended.
        if (isRefresh) {
            typeContentRecyclerAdapter.getData().clear();
            typeContentRecyclerAdapter.notifyDataSetChanged();
        }
        if (list != null && list.size() > 0) {
            typeContentRecyclerAdapter.addData(list);
        }
        if (typeContentRecyclerAdapter.getData().size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
        }
    }

    @Override
    public void getOpeningServerGameListError(String msg) {
        hidePbDialog();
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        BaseProvider.provideToast().show(getActivity(), msg);
        // Games already listed stay visible; the error page only replaces an empty list.
        if (typeContentRecyclerAdapter.getData().size() == 0) {
            pageStateManager.showError(msg);
        } else {
            pageStateManager.showContent();
        }
    }
}
