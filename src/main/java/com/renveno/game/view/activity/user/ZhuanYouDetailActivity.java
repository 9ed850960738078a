/*
 * Displays a paged list of IntegralRecordListResponse rows in a RecyclerView that sits inside a
 * SmartRefreshLayout. Pull-to-refresh asks the presenter for the first page with true, and
 * load-more asks for the next page with false. The presenter reports back through the start, error
 * and success callbacks, and both result callbacks read the adapter, so setAdapter must have run
 * before any of them arrives. Each result callback stops both refresh and load-more spinners and
 * moves the page state from loading to empty, error or content.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.IntegralRecordListResponse;
import com.renveno.game.contract.ZhuanYouDetailContract;
import com.renveno.game.presenter.ZhuanYouDetailPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.ZhuanYouDetailActivityAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

public class ZhuanYouDetailActivity extends BaseMVPActivity<ZhuanYouDetailPresenter> implements ZhuanYouDetailContract.View {

    /**
     * Created in setAdapter; the result callbacks use its data size to choose between the empty,
     * error and content states.
     */
    private ZhuanYouDetailActivityAdapter zhuanYouDetailActivityAdapter;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        setActionBarTitleDefault("转游点明细");
        StatusBarUtil.statusBarBlackTextColor(getActivity());

        SmartRefreshLayout myfansRefresh = (SmartRefreshLayout) findViewById(R.id.myfansRefresh);
        // The boolean tells the presenter whether to reload from the start (true, and the rows are
        // cleared on success) or to append the next page (false).
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ZhuanYouDetailPresenter presenter = ZhuanYouDetailActivity.this.presenter;
                presenter.getIntegralRecordList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ZhuanYouDetailPresenter presenter = ZhuanYouDetailActivity.this.presenter;
                presenter.getIntegralRecordList(true);
            }
        });

        // The manager wraps the refresh layout, and isFirstStateLoading returns false, so loading
        // is requested by hand just below; a retry reloads from the first page, just like a
        // pull-to-refresh.
        pageStateManager = PageStateManager.initWhenUse((SmartRefreshLayout) this.findViewById(R.id.myfansRefresh), new PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Override
            public void onRetry(View retryView) {
                ZhuanYouDetailPresenter presenter = ZhuanYouDetailActivity.this.presenter;
                presenter.getIntegralRecordList(true);
            }
        });
        // The loading view stays up until a result callback picks empty, error or content.
        pageStateManager.showLoading();

        ZhuanYouDetailPresenter presenter = this.presenter;
        presenter.getIntegralRecordList(true);
        RecyclerView rcRecycler = (RecyclerView) findViewById(R.id.rcRecycler);
        rcRecycler.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }

    /**
     * Each call builds a new adapter and replaces the field and the list's adapter, so any rows
     * held by the previous adapter are no longer shown.
     */
    public void setAdapter() {

        zhuanYouDetailActivityAdapter = new ZhuanYouDetailActivityAdapter(R.layout.item_activity_zhuanyoudetail);

        //获取到RecyclerView 显示列表的View对象
        RecyclerView rcRecycler = (RecyclerView) this.findViewById(R.id.rcRecycler);
        rcRecycler.setAdapter(zhuanYouDetailActivityAdapter);

    }

    @Override
    public ZhuanYouDetailPresenter createPresenter() {
        return new ZhuanYouDetailPresenter();
    }

    public final ZhuanYouDetailActivityAdapter getZhuanYouDetailActivityAdapter() {
        return zhuanYouDetailActivityAdapter;
    }

    public final void setZhuanYouDetailActivityAdapter(ZhuanYouDetailActivityAdapter zhuanYouDetailActivityAdapter) {
        this.zhuanYouDetailActivityAdapter = zhuanYouDetailActivityAdapter;
    }

    @Override
    public void getIntegralRecordListStart() {
//加载中
    }

    /**
     * The error view replaces the list only when no rows have loaded yet; with rows present, for
     * example a failed load-more after 20 rows, those rows stay and the message is not displayed.
     */
    @Override
    public void getIntegralRecordListError(String err) {
//加载失败
        if (zhuanYouDetailActivityAdapter.getData().size() == 0) {
            pageStateManager.showError(err);
        } else {
            pageStateManager.showContent();
        }

        // The callback does not know which gesture started the request, so it finishes both the
        // refresh and the load-more.
        SmartRefreshLayout m = (SmartRefreshLayout) findViewById(R.id.myfansRefresh);
        m.finishRefresh();
        SmartRefreshLayout my = (SmartRefreshLayout) findViewById(R.id.myfansRefresh);
        my.finishLoadMore();

    }

    /**
     * A refresh clears the old rows before the new ones are added, so with 15 rows shown, a
     * refresh returning 0 leaves 0 rows and shows the empty view, while a load-more returning 0
     * keeps 15 rows and shows content.
     */
    @Override
    public void getIntegralRecordListSuccess(boolean isRefresh, List<? extends IntegralRecordListResponse> response) {
        if (isRefresh) {
            zhuanYouDetailActivityAdapter.getData().clear();
        }
        SmartRefreshLayout m = (SmartRefreshLayout) findViewById(R.id.myfansRefresh);
        m.finishRefresh();
        SmartRefreshLayout my = (SmartRefreshLayout) findViewById(R.id.myfansRefresh);
        my.finishLoadMore();

        zhuanYouDetailActivityAdapter.addData(response);

        // The state depends on the total rows after the append, not on the size of this page.
        if (zhuanYouDetailActivityAdapter.getData().size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
        }


    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_zhuanyoudetail;
    }

    /**
     * Has an empty body, so calling it does nothing.
     */
    public void _$_clearFindViewByIdCache() {
    }
}
