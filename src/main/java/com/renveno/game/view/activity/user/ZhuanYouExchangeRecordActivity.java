package com.renveno.game.view.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.contract.ZhuanYouExchangeRecordContract;
import com.renveno.game.presenter.ZhuanYouExchangeRecordPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.ZhuanYouExchangeRecordActivityAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;

import com.hss01248.pagestate.PageStateConfig;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class ZhuanYouExchangeRecordActivity extends BaseMVPActivity<ZhuanYouExchangeRecordPresenter> implements ZhuanYouExchangeRecordContract.View {
    @Override
    public void TODO_MVP(@Nullable Bundle savedInstanceState) {
        setActionBarTitleDefault("兑换记录");
        StatusBarUtil.statusBarBlackTextColor(getActivity());

        // The adapter is built before it is attached to the RecyclerView below, so the field is
        // set by the time setAdapter and the list callbacks use it.
        zhuanYouExchangeRecordActivityAdapter = new ZhuanYouExchangeRecordActivityAdapter(R.layout.item_activity_zhaunyouexchangerecord, new ZhuanYouExchangeRecordActivityAdapter.MyDuiHuanListener() {
            @Override
            public void success(TurnRecordListResponse bean) {
                // A null record is ignored, so no dialog opens and no request is sent.
                if (bean != null) {
                    SProvider.provideSDialog().openCommonDialog3(getActivity(), "确认赎回\"" + bean.getPlayerName() + "\"?", "", "", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(@NonNull Dialog dialog) {
                            // The dialog is dismissed first, and the redeem request then carries
                            // only the id of the record that was tapped.
                            dialog.dismiss();
                            TurnDetailRequest turnDetailRequest = new TurnDetailRequest();
                            turnDetailRequest.setId(bean.getId());
                            Objects.requireNonNull(presenter);
                            presenter.getTurnRedeem(turnDetailRequest);
                        }

                        // Closing without confirming does nothing, and the record is left
                        // unchanged.
                        @Override
                        public void onClose(@NonNull Dialog dialog) {
                        }
                    });
                }
            }
        });
        // requireNonNull throws a NullPointerException at once if the layout has no recordList
        // view, before any call is made on it.
        Objects.requireNonNull(((RecyclerView) findViewById(R.id.recordList)));
        ((RecyclerView) findViewById(R.id.recordList)).setLayoutManager(new LinearLayoutManager(this));
        Objects.requireNonNull(((RecyclerView) findViewById(R.id.recordList)));
        ((RecyclerView) findViewById(R.id.recordList)).setAdapter(zhuanYouExchangeRecordActivityAdapter);

        // Page states (empty, error with retry) over the main layout
        pageStateManager = com.hss01248.pagestate.PageStateManager.initWhenUse((LinearLayoutCompat) findViewById(R.id.mainLinear), new PageStateConfig() {


            // Returning false keeps the manager from starting in the loading state; loading is
            // instead shown explicitly just before the first request.
            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(@NonNull View retryView) {
                // Retrying from the error page repeats the same list request as the initial load.
                Objects.requireNonNull(presenter);
                presenter.turnRecordList();
            }

            @Override
            public void onEmtptyViewClicked(@NonNull View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Nullable
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }
        });
        // Loading stays visible until one of the list callbacks switches to content, empty or
        // error.
        pageStateManager.showLoading();

        Objects.requireNonNull(presenter);
        presenter.turnRecordList();
    }

    @Nullable
    @Override
    public ZhuanYouExchangeRecordPresenter createPresenter() {
        return new ZhuanYouExchangeRecordPresenter();
    }

    private ZhuanYouExchangeRecordActivityAdapter zhuanYouExchangeRecordActivityAdapter;

    public final ZhuanYouExchangeRecordActivityAdapter getZhuanYouExchangeRecordActivityAdapter() {
        return zhuanYouExchangeRecordActivityAdapter;
    }

    public final void setZhuanYouExchangeRecordActivityAdapter(@Nullable ZhuanYouExchangeRecordActivityAdapter zhuanYouExchangeRecordActivityAdapter) {
        this.zhuanYouExchangeRecordActivityAdapter = zhuanYouExchangeRecordActivityAdapter;
    }


    @Override
    public int returnLayoutID() {
        return R.layout.activity_zhaunyouexchangerecord;
    }

    @Override
    public void getTurnRecordListStart() {

    }

    @Override
    public void getTurnRecordListSuccess(@NotNull List<? extends TurnRecordListResponse> bean) {
        Objects.requireNonNull(bean);
        // A non-empty list replaces all adapter rows and shows the content. An empty list leaves
        // the adapter's rows as they were and shows the empty page instead.
        if (bean.size() > 0) {
            Objects.requireNonNull(zhuanYouExchangeRecordActivityAdapter);
            zhuanYouExchangeRecordActivityAdapter.replaceData(bean);
            pageStateManager.showContent();
            Objects.requireNonNull(((TextView) findViewById(R.id.meiyoushuju)));
            ((TextView) findViewById(R.id.meiyoushuju)).setVisibility(View.VISIBLE);
        } else {
            Objects.requireNonNull(((TextView) findViewById(R.id.meiyoushuju)));
            ((TextView) findViewById(R.id.meiyoushuju)).setVisibility(View.GONE);
            pageStateManager.showEmpty();

        }
    }

    /**
     * Any load error shows the error page, even if rows were shown before; its retry calls
     * turnRecordList again.
     */
    @Override
    public void getTurnRecordListError(@NotNull String error) {
        pageStateManager.showError(error);
        Objects.requireNonNull(((TextView) findViewById(R.id.meiyoushuju)));
        ((TextView) findViewById(R.id.meiyoushuju)).setVisibility(View.GONE);
    }

    @Override
    public void getTurnRedeemStart() {
        // The progress dialog opened here is closed by both the success callback and the error
        // callback.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getTurnRedeemSuccess(@NotNull String bean) {
        hidePbDialog();
        // The server's message is shown unchanged, then the list is reloaded so the page reflects
        // the redeem.
        BaseProvider.provideToast().show(getActivity(), bean);
        Objects.requireNonNull(presenter);
        presenter.turnRecordList();
    }

    @Override
    public void getTurnRedeemError(@NotNull String error) {
        // After a failed redeem the list is not reloaded, so the rows stay as they were.
        BaseProvider.provideToast().show(getActivity(), error);
        hidePbDialog();
    }
}
