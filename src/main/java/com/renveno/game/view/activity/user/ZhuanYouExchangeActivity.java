/*
 * Lists entries from the presenter's turnList; a row's exchange action opens a confirm dialog, and
 * confirming sends a TurnDetailRequest with that row's player id. The list loads in onResume, so
 * it reloads each time the screen comes back to the foreground. A successful exchange shows the
 * returned message, reloads the list and, the first time for each user, shows a tip image over the
 * screen until it is tapped, storing a per-user flag.
 */
package com.renveno.game.view.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.ZhuanYouExchangeContract;
import com.renveno.game.presenter.ZhuanYouExchangePresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.ZhuanYouExchangeActivityAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

public class ZhuanYouExchangeActivity extends BaseMVPActivity<ZhuanYouExchangePresenter> implements ZhuanYouExchangeContract.View {

    private ZhuanYouExchangeActivityAdapter zhuanYouExchangeActivityAdapter;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {

        setActionBarTitleDefault("兑换转游点");
        StatusBarUtil.statusBarBlackTextColor(getActivity());


        // Both managers use the same config; the one created later in this method is the one the
        // callbacks use.
        pageStateManager = PageStateManager.initWhenUse((RecyclerView) findViewById(R.id.rcRecycler), new PageStateConfig() {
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
                ZhuanYouExchangePresenter presenter = ZhuanYouExchangeActivity.this.presenter;
                presenter.turnList();

            }
        });
        pageStateManager.showContent();

        // The adapter hands back the chosen row, and null rows are ignored; the dialog text is
        // built from the row's player name and integral, the confirm button closes the dialog and
        // sends the request, and close does nothing.
        zhuanYouExchangeActivityAdapter = new ZhuanYouExchangeActivityAdapter(R.layout.item_activity_zhuanyouexchange, new ZhuanYouExchangeActivityAdapter.MyDuiHuanListener() {
            @Override
            public void success(TurnListResponse.GameTurnListResponse.GamePlayerTurnResponse gamePlayerTurnResponse) {

                if (gamePlayerTurnResponse != null) {
                    SProvider.provideSDialog().openCommonDialog3(getActivity(), "确认将\"" + gamePlayerTurnResponse.getPlayerName() + "\"兑换" + gamePlayerTurnResponse.getIntegral() + "转游点？", "(兑换后小号将会被系统回收)", "", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog) {
                            dialog.dismiss();

                            ZhuanYouExchangePresenter presenter = ZhuanYouExchangeActivity.this.presenter;
                            presenter.getPlayerTurn(new TurnDetailRequest(gamePlayerTurnResponse.getPlayerId()));

                        }

                        @Override
                        public void onClose(Dialog dialog) {
                        }
                    });

                }

            }
        });

        RecyclerView rcRecycler = (RecyclerView) this.findViewById(R.id.rcRecycler);
        rcRecycler.setLayoutManager(new LinearLayoutManager(this));
        rcRecycler.setAdapter(zhuanYouExchangeActivityAdapter);

        // This manager replaces the one above and starts in loading until turnList answers; retry
        // requests the list again.
        pageStateManager = PageStateManager.initWhenUse((RecyclerView) findViewById(R.id.rcRecycler), new PageStateConfig() {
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
                ZhuanYouExchangePresenter presenter = ZhuanYouExchangeActivity.this.presenter;
                presenter.turnList();
            }
        });
        pageStateManager.showLoading();


        RelativeLayout duihuanjilu = (RelativeLayout) this.findViewById(R.id.duihuanjilu);
        // Opens the exchange-record screen.
        duihuanjilu.setOnClickListener(v -> baseStartActivity(ZhuanYouExchangeRecordActivity.class));

    }

    /**
     * Reloads the list on every return to the foreground, so rows changed elsewhere are refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();

        ZhuanYouExchangePresenter presenter = this.presenter;
        presenter.turnList();
    }


    @Override
    public ZhuanYouExchangePresenter createPresenter() {
        return new ZhuanYouExchangePresenter();
    }

    public final ZhuanYouExchangeActivityAdapter getZhuanYouExchangeActivityAdapter() {
        return zhuanYouExchangeActivityAdapter;
    }

    public final void setZhuanYouExchangeActivityAdapter(ZhuanYouExchangeActivityAdapter zhuanYouExchangeActivityAdapter) {
        this.zhuanYouExchangeActivityAdapter = zhuanYouExchangeActivityAdapter;
    }

    @Override
    public void getTurnListStart() {
//加载中
    }

    /**
     * Unlike the success path, this always swaps the list for the error view, even if rows were
     * already shown.
     */
    @Override
    public void getTurnListError(String err) {
//加载失败
        pageStateManager.showError(err);


    }

    @Override
    public void getTurnListSuccess(TurnListResponse response) {

        // A null response changes nothing, so the page stays in its current state, such as
        // loading.
        if (response != null) {

            TextView duihuantip = (TextView) findViewById(R.id.duihuantip);
            // The tips text is set before the list check, so it shows even when the list is empty.
            duihuantip.setText(response.getTips());

            // The empty state is shown whenever the new list is empty, after the old rows are
            // cleared.
            if (response.getList().size() == 0) {
                zhuanYouExchangeActivityAdapter.replaceData(response.getList());
                pageStateManager.showEmpty();
                return;
            }
            // Content is shown before the rows are replaced; the empty case returned above.
            pageStateManager.showContent();
            zhuanYouExchangeActivityAdapter.replaceData(response.getList());

        }


    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_zhuanyouexchange;
    }

    /**
     * The progress dialog opened here is closed by both the error and the success callback.
     */
    @Override
    public void getPlayerTurnStart() {
//加载中
        showPbDialog(R.string.waitting);


    }

    @Override
    public void getPlayerTurnError(String err) {
//加载失败
        hidePbDialog();
        BaseProvider.provideToast().show(ZhuanYouExchangeActivity.this.getActivity(), err);

    }

    /**
     * The list is reloaded so its rows reflect the finished exchange.
     */
    @Override
    public void getPlayerTurnSuccess(String response) {

        hidePbDialog();
        BaseProvider.provideToast().show(ZhuanYouExchangeActivity.this.getActivity(), response);
        //刷新账号数据
        ZhuanYouExchangePresenter presenter = this.presenter;
        presenter.turnList();

        // The key is a fixed prefix plus the user id, so the tip flag is kept per user and
        // defaults to false, which shows the tip on the first success. It needs UserManager to
        // hold user info. While the tip image is visible the action bar is hidden; tapping the
        // image restores the bar, hides the image and stores true, so later successes keep the
        // image hidden.
        boolean icon_portraitSafariActivity_tip = KSPManager.getInstance().getBoolean(("icon_duihuanzhaunyoudian_tip" + UserManager.getInstance().getUserInfo().getId()), false);
        if (icon_portraitSafariActivity_tip) {
            ((ImageView) this.findViewById(R.id.icon_duihuanzhaunyoudian_tip)).setVisibility(View.GONE);
        } else {
            hideActionBar();
            ((ImageView) this.findViewById(R.id.icon_duihuanzhaunyoudian_tip)).setVisibility(View.VISIBLE);
            (((ImageView) this.findViewById(R.id.icon_duihuanzhaunyoudian_tip))).setOnClickListener(v -> {
                showActionBar();
                (((ImageView) ZhuanYouExchangeActivity.this.findViewById(R.id.icon_duihuanzhaunyoudian_tip))).setVisibility(View.GONE);
                KSPManager.getInstance().putBoolean(("icon_duihuanzhaunyoudian_tip" + UserManager.getInstance().getUserInfo().getId()), true);
            });
        }

    }

    /**
     * Has an empty body, so calling it does nothing.
     */
    public void _$_clearFindViewByIdCache() {
    }
}
