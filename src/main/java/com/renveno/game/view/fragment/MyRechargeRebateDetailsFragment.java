/*
 * Shows a pull-to-refresh, load-more list of recharge rebate entries filtered by one audit status,
 * and switches between that list and an empty-result view. The host must call setData before
 * onLazyInitView runs, because the status is copied into the shared request only once.
 * onLazyInitView then builds the adapter, wires row clicks to the application details screen,
 * attaches the refresh listeners and asks the presenter for the first page. The presenter answers
 * through the start, success and error callbacks. In those callbacks init=true means the old rows
 * are dropped before the new page is added.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.emums.AuditStatus;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareListResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.MyRechargeRebateDetailsContract;
import com.renveno.game.presenter.MyRechargeRebateDetailsPresenter;
import com.renveno.game.view.adapter.MyRechargeRebateDetailsAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyRechargeRebateDetailsFragment extends BaseMVPFragment<MyRechargeRebateDetailsPresenter> implements MyRechargeRebateDetailsContract.View {

    @BindView(R.id.noting_img)
    public ImageView notingImg;
    @BindView(R.id.nothing_tip_tv)
    public TextView nothingTipTv;
    @BindView(R.id.myrechargerebatedatailsList)
    public RecyclerView myrechargerebatedatailsList;
    @BindView(R.id.my_gm_no_result)
    public View noResultView;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;


    /**
     * Created in setAdapter, which must run before the list, the click listener or any presenter
     * callback touches it.
     */
    public MyRechargeRebateDetailsAdapter myRechargeRebateDetailsAdapter;
    /**
     * One request instance is reused for the first load, every refresh and every load-more, so all
     * pages share the audit status set on it during init.
     */
    public GameWelfareRequest request = new GameWelfareRequest();
    public AuditStatus auditStatus;

    @Override
    public MyRechargeRebateDetailsPresenter createPresenter() {
        return new MyRechargeRebateDetailsPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_myrechargerebatedetails;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Must come first: the next lines attach and configure the adapter, and they would hit a
        // null field without it.
        setAdapter();
        myrechargerebatedatailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrechargerebatedatailsList.setAdapter(myRechargeRebateDetailsAdapter);

        myRechargeRebateDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The id comes from the row at the clicked position in the adapter's current data and
            // is passed under the key "id".
            bundle.putString("id", myRechargeRebateDetailsAdapter.getData().get(position).getId());
            ViewUiManager.getInstance().goApplicationDetailsActivity(getActivity(), bundle);
        });

        // Sets the empty-state tip and shows the empty view, which stays until the first response
        // says otherwise.
        nothingTipTv.setText("暂无充值返利");
        showNoResultLayout();

        // The status is read only here, so calling setData after init leaves the request's filter
        // unchanged.
        request.setAuditStatus(auditStatus);

        //下拉刷新监听
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                       @Override
                       public void onLoadMore(RefreshLayout refreshLayout) {
                           // false asks for the next page to be appended to the rows already
                           // shown.
                           presenter.getUserWelfareList(false, request);
                       }

                       @Override
                       public void onRefresh(RefreshLayout refreshLayout) {
                           // true asks for a fresh first page that replaces the current rows.
                           presenter.getUserWelfareList(true, request);
                       }
                   }
        );


        // Initial load, treated like a refresh so the adapter starts from an empty list.
        presenter.getUserWelfareList(true, request);
    }

    @Override
    public void getUserWelfareListStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getUserWelfareListSuccess(boolean init, List<GameUserWelfareListResponse> responseList) {
        hidePbDialog();
        // Both indicators are stopped because this callback does not know whether a refresh or a
        // load-more started the request.
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        // On a refresh the old rows are cleared first, so the new page replaces them instead of
        // being appended.
        if (init) {
            myRechargeRebateDetailsAdapter.getData().clear();
        }

        // The empty view appears only when the new page and the existing rows are both empty. For
        // example, a load-more returning 0 items while 20 rows are shown keeps the list visible,
        // and addData adds nothing.
        if ((responseList.size() == 0) && (myRechargeRebateDetailsAdapter.getData().size() == 0)) {
            showNoResultLayout();
        } else {
            showRecyclerView();
            myRechargeRebateDetailsAdapter.addData(responseList);
        }
    }

    @Override
    public void getUserWelfareListError(String errorMsg) {
        hidePbDialog();
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        // A failed request keeps any rows already loaded on screen and falls back to the empty
        // view only when there are none.
        if (myRechargeRebateDetailsAdapter.getData().size() > 0) {
            showRecyclerView();
        } else {
            showNoResultLayout();
        }
        BaseProvider.provideToast().show(getContext(), errorMsg);
    }


    private void showNoResultLayout() {
        noResultView.setVisibility(View.VISIBLE);
        myfansRefresh.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        noResultView.setVisibility(View.GONE);
        myfansRefresh.setVisibility(View.VISIBLE);
    }

    public void setAdapter() {
        myRechargeRebateDetailsAdapter = new MyRechargeRebateDetailsAdapter(R.layout.item_fragment_myrechargerebatedetails);
    }

    /**
     * Only stores the status. It takes effect only if it is called before onLazyInitView copies it
     * into the request.
     */
    public void setData(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }
}
