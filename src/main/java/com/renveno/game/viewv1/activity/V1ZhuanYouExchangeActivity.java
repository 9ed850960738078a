/*
 * Sets up the v1 exchange screen on top of ZhuanYouExchangeActivity: a titled bar, dark status bar
 * text, the rcRecycler list with its adapter, page state handling and a link to the exchange
 * record screen. Each row reports through the adapter listener. A non-null row opens a
 * confirmation dialog, and confirming calls presenter.getPlayerTurn with that row's player id.
 * Retrying from the page state view calls presenter.turnList().
 */
package com.renveno.game.viewv1.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renveno.game.R;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.ZhuanYouExchangeActivity;
import com.renveno.game.view.adapter.ZhuanYouExchangeActivityAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;
import com.renveno.game.viewv1.adapter.V1ZhuanYouExchangeActivityAdapter;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

public final class V1ZhuanYouExchangeActivity extends ZhuanYouExchangeActivity {


    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_zhuanyouexchange;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        setActionBarTitleDefault("兑换转游点");
        StatusBarUtil.statusBarBlackTextColor(getActivity());
 // Both page state managers and the adapter below use this one list reference.
 RecyclerView _rcreView =findViewById(R.id.rcRecycler);
        (pageStateManager =  PageStateManager.initWhenUse(_rcreView, new PageStateConfig() {

            @Override
            public void onRetry(View retryView) {

                presenter.turnList();
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }
        })).showContent();

        // The v1 adapter subclass is paired with the item_activity_zhuanyouexchange row layout.
        // Its listener's success callback receives the tapped player entry.
        setZhuanYouExchangeActivityAdapter( new V1ZhuanYouExchangeActivityAdapter(R.layout.item_activity_zhuanyouexchange, new ZhuanYouExchangeActivityAdapter.MyDuiHuanListener() {
            @Override
            public void success(TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse bean) {
                // A null entry is ignored, so no dialog opens.
                if(bean!=null){
                 // The dialog text quotes the entry's player name and shows its integral, so each
                 // confirmation names the exact player and amount.
                 SProvider.provideSDialog().openCommonDialog3(getActivity(), "确认将\"" + bean.getPlayerName() + "\"兑换" + bean.getIntegral() + "转游点？", "(兑换后小号将会被系统回收)", "", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                                    @Override
                                    public void onBtnClick(Dialog dialog) {
                                        // The dialog is dismissed before the request is sent, so
                                        // it closes whatever the request's outcome.
                                        dialog.dismiss();
                                                    presenter.getPlayerTurn(new TurnDetailRequest(bean.getPlayerId()));
                                    }

                                    // Closing the dialog sends no request.
                                    @Override
                                    public void onClose(Dialog dialog) {

                                    }
                                });
                }
            }
        }));

        // Looks up the same rcRecycler view again, so the linear layout manager is set on the list
        // that _rcreView refers to.
        RecyclerView v = findViewById(R.id.rcRecycler);
        v.setLayoutManager(new LinearLayoutManager(this));

        // After the adapter is attached, a second manager is built over the same list. It is
        // stored in pageStateManager, replacing the one made above, and is shown in the loading
        // state.
        _rcreView.setAdapter(getZhuanYouExchangeActivityAdapter());
        (pageStateManager =  PageStateManager.initWhenUse (_rcreView, new PageStateConfig() {

            @Override
            public void onRetry(View retryView) {

                presenter.turnList();
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }
        })).showLoading();
        RelativeLayout r = findViewById(R.id.duihuanjilu);
        // Tapping the record row opens the exchange record screen from this activity.
        r.setOnClickListener(v1 -> {
                    ViewUiManager.getInstance().goZhuanYouExchangeRecordActivity(V1ZhuanYouExchangeActivity.this.getActivity());
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {

    }
}
