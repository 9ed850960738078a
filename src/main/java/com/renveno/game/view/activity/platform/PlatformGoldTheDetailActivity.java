/*
 * Shows a paged list of platform coin records inside a pull-to-refresh layout. Setup attaches the
 * adapter to the recycler and asks the presenter for the first page. Pulling down requests a reset
 * load, and pulling up requests the next page. The presenter answers through the success or error
 * callback. Each callback stops both refresh indicators, then switches between the list and the
 * empty-result view based on how many records the adapter holds.
 */
package com.renveno.game.view.activity.platform;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;
import com.renveno.game.contract.PlatformGoldTheDetailContract;
import com.renveno.game.presenter.PlatformGoldTheDetailPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.PlatformGoldTheDetailAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 平台币元信息
 */
public class PlatformGoldTheDetailActivity extends BaseMVPActivity<PlatformGoldTheDetailPresenter> implements PlatformGoldTheDetailContract.View {
    @BindView(R.id.noting_img)
    public ImageView notingImg;
    @BindView(R.id.nothing_tip_tv)
    public TextView nothingTipTv;
    @BindView(R.id.type_content_recycler)
    public RecyclerView typeContentRecycler;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;
    @BindView(R.id.my_gm_no_result)
    public View noResultView;
    /**
     * Created in setAdapter. Its data list holds every page loaded so far, and both callbacks read
     * it to decide which view to show.
     */
    public PlatformGoldTheDetailAdapter platformGoldTheDetailAdapter;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_platformgoldthedetail;
    }

    @Override
    public PlatformGoldTheDetailPresenter createPresenter() {
        return new PlatformGoldTheDetailPresenter();
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("平台币明细");
        typeContentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before the adapter is attached below, or the recycler would get a null adapter.
        setAdapter();
        typeContentRecycler.setAdapter(platformGoldTheDetailAdapter);
        nothingTipTv.setText("暂无明细");
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //分页查询
                presenter.getCoinsRecordList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新加载
                presenter.getCoinsRecordList(true);
            }
        });
        //请求网络
        presenter.getCoinsRecordList(true);
    }

    public void setAdapter() {
        platformGoldTheDetailAdapter = new PlatformGoldTheDetailAdapter(R.layout.iten_platformgoldthedetail);
    }

    /**
     * 获取成功
     *
     * @param isRefresh isRefresh
     * @param list      list
     */
    @Override
    public void getCoinsRecordListSuccess(boolean isRefresh, List<GameUserCoinsRecordResponse> list) {
        // Both indicators are stopped whatever isRefresh is, so neither spinner keeps running
        // after the response.
        myfansRefresh.finishLoadMore();
        myfansRefresh.finishRefresh();
        if (isRefresh) {
            // A refresh drops the earlier records so the new first page replaces them.
            platformGoldTheDetailAdapter.getData().clear();
        }
        // An empty page shows the empty view only when nothing is held, for example a refresh that
        // returned zero records. If earlier pages remain, as when load-more reaches the end, the
        // list stays visible.
        if (list == null || list.size() == 0) {
            if (platformGoldTheDetailAdapter.getData().size() == 0) {
                showNoResultLayout();
            } else {
                showRecyclerView();
            }
        } else {
            // Appends after any kept records; after a refresh returning 10 records the adapter
            // holds exactly those 10.
            platformGoldTheDetailAdapter.addData(list);
        }
    }

    /**
     * rv或者无数据布局,这里显示
     */
    private void showNoResultLayout() {
        noResultView.setVisibility(View.VISIBLE);
        myfansRefresh.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        noResultView.setVisibility(View.GONE);
        myfansRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCoinsRecordListStart() {
    }

    @Override
    public void getCoinsRecordListError(String msg) {
        myfansRefresh.finishLoadMore();
        myfansRefresh.finishRefresh();
        BaseProvider.provideToast().show(getActivity(), msg);
        // A failed request keeps the records already loaded, so the empty view appears only when
        // the adapter holds none.
        if (platformGoldTheDetailAdapter.getData().size() == 0) {
            showNoResultLayout();
        } else {
            showRecyclerView();
        }
    }
}
