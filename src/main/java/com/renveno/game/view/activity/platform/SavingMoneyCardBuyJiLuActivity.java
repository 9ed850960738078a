package com.renveno.game.view.activity.platform;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.SavingMoneyCardBuyJiLuBean;
import com.renveno.game.contract.SavingMoneyCardBuyJiLuContract;
import com.renveno.game.presenter.SavingMoneyCardBuyJiLuPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.SavingMoneyCardBuyJiLuActivityAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

public class SavingMoneyCardBuyJiLuActivity extends BaseMVPActivity<SavingMoneyCardBuyJiLuPresenter> implements
SavingMoneyCardBuyJiLuContract.View {

    @BindView(R.id.mycard_buy_refresh)
    public SmartRefreshLayout mycard_buy_refresh;
    @BindView(R.id.card_buy_recycler)
    public RecyclerView card_buy_recycler;
    public SavingMoneyCardBuyJiLuActivityAdapter adapter;

    @Override
    public SavingMoneyCardBuyJiLuPresenter createPresenter() {
        return new SavingMoneyCardBuyJiLuPresenter();
    }


    @Override
    public int returnLayoutID() {
        return R.layout.activity_savingmoneycardbuyjilu;
    }

    @Override
    public void TODO_MVP(Bundle bundle) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("领取记录");

        // Retry from the overlay always asks for a fresh first batch.
        pageStateManager = PageStateManager.initWhenUse(mycard_buy_refresh,
        new PageStateConfig() {
            @Override
            public void onRetry(View v) {
                presenter.getReceiveRecord(true);
            }
        });
        // A true flag means reload from the start and a false flag means the next batch.
        // getReceiveRecordSuccess gets the same flag back and decides from it whether to clear the
        // list.
        mycard_buy_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getReceiveRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getReceiveRecord(true);
            }
        });
        // The loading state covers the list until the first callback arrives, so an empty list is
        // not shown as empty before any data loads.
        pageStateManager.showLoading();

        card_buy_recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SavingMoneyCardBuyJiLuActivityAdapter(R.layout.item_activity_savingmoneycardbuyjilu);
        card_buy_recycler.setAdapter(adapter);
        // Issued after the adapter is attached, because the callbacks read and change the
        // adapter's data.
        presenter.getReceiveRecord(true);
    }

    @Override
    public void getReceiveRecordSuccess(boolean isRefresh, List<SavingMoneyCardBuyJiLuBean> data) {
        // Clearing the backing list before addData makes a refresh replace the rows instead of
        // appending to them.
        if (isRefresh) {
            adapter.getData().clear();
        }
        // Both animations are ended because one callback serves both refresh and load-more.
        mycard_buy_refresh.finishRefresh();
        mycard_buy_refresh.finishLoadMore();
        adapter.addData(data);
        // The state depends on the total row count, not on the size of this batch. For example, a
        // refresh that returns nothing shows the empty state, while a load-more that returns
        // nothing after 20 rows keeps the content.
        if (adapter.getData().size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
        }
    }

    @Override
    public void getReceiveRecordError(String msg) {
        mycard_buy_refresh.finishRefresh();
        mycard_buy_refresh.finishLoadMore();
        // Rows that are already loaded stay visible after a failed load-more or refresh. The error
        // overlay with msg appears only when there are no rows.
        if (adapter.getData().size() == 0) {
            pageStateManager.showError(msg);
        } else {
            pageStateManager.showContent();
        }
    }

    @Override
    public void getReceiveRecordStart() {

    }
}
