package com.renveno.game.view.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameRecoveryStatus;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse2;
import com.renveno.game.comm.SProvider;
import com.renveno.game.contract.XiaoHaoLayRecordContract;
import com.renveno.game.presenter.XiaoHaoLayRecordPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.XiaoHaoLayRecordActivityAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

public class XiaoHaoLayRecordActivity extends BaseMVPActivity<XiaoHaoLayRecordPresenter> implements XiaoHaoLayRecordContract.View {

    @BindView(R.id.recylerList)
    public RecyclerView recylerList;

    /**
     * Created in setAdapter before the first request, and read by every list callback and by the
     * row click handler.
     */
    public XiaoHaoLayRecordActivityAdapter xiaoHaoLayRecordActivityAdapter;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        setActionBarTitleDefault("回收记录");

        // pageStateManager must be set here, before showLoading and before any callback that
        // switches the page state.
        pageStateManager = PageStateManager.initWhenUse(recylerList, new PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }
            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            /**
             * 一个自定义页面初始化加载状态, 比如第一次进入页面需要显示加载中的状态
             */
            @Override
            public boolean isFirstStateLoading() {
                // Starts without a loading view; the explicit showLoading after the first request
                // covers that.
                return false;
            }

            /**
             * 错误view重试点击事件
             */
            @Override
            public void onRetry(View retryView) {
                // Retry repeats the record request and shows loading until a callback replaces it.
                presenter.getPlayerRecoveryrecordList();
                pageStateManager.showLoading();
            }
        });

        // The adapter is made before the request, so the list callbacks always find it.
        setAdapter();
        presenter.getPlayerRecoveryrecordList();
        pageStateManager.showLoading();
        // Only clicks on the row's huishou child are handled; clicks on other child views do
        // nothing.
        xiaoHaoLayRecordActivityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.huishou) {
                if (xiaoHaoLayRecordActivityAdapter.getData().get(position).getStatus() != null){
                    if (xiaoHaoLayRecordActivityAdapter.getData().get(position).getStatus() == GameRecoveryStatus.TODO_REDEEM) {
                        GamePlayerRecoveryResponse2 item = xiaoHaoLayRecordActivityAdapter.getData().get(position);
                        // Confirming calls getPlayerRedeem with the row id; closing the dialog
                        // does nothing.
                        SProvider.provideSDialog().openCommonDialog3(getActivity(), "确认赎回“" + item.getPlayerName() + "”？", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                            @Override
                            public void onBtnClick(Dialog dialog) {
                                // The id is read when the user confirms, from the row taken
                                // when the dialog was opened.
                                presenter.getPlayerRedeem(item.getId());
                            }

                            @Override
                            public void onClose(Dialog dialog) {

                            }
                        });
                    }
                }else{
                    GamePlayerRecoveryResponse2 item = xiaoHaoLayRecordActivityAdapter.getData().get(position);
                    SProvider.provideSDialog().openCommonDialog3(getActivity(), "确认赎回“" + item.getPlayerName() + "”？", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog) {
                            presenter.getPlayerRedeem(item.getId());
                        }

                        @Override
                        public void onClose(Dialog dialog) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public XiaoHaoLayRecordPresenter createPresenter() {
        return new XiaoHaoLayRecordPresenter();
    }

    @Override
    public void getPlayerRecoveryrecordListError(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
        // With no rows yet, the error view replaces the list; existing rows stay visible and only
        // the toast shows the failure.
        if (xiaoHaoLayRecordActivityAdapter.getData().size() == 0 ){
            pageStateManager.showError(errorMsg);
        }else{
            pageStateManager.showContent();
        }
    }

    @Override
    public void getPlayerRecoveryrecordListStart() {

    }

    @Override
    public void getPlayerRecoveryrecordListSuccess(List<GamePlayerRecoveryResponse2> gamePlayerRecoveryResponseList) {
        xiaoHaoLayRecordActivityAdapter.replaceData(gamePlayerRecoveryResponseList);
        // Counted after replaceData, so an empty response shows the empty view.
        if (xiaoHaoLayRecordActivityAdapter.getData().size() == 0 ){
            pageStateManager.showEmpty();
        }else{
            pageStateManager.showContent();
        }
    }

    @Override
    public void getPlayerRedeemError(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
        // Hides the dialog opened in getPlayerRedeemStart; the list is left as it was.
        hidePbDialog();
    }

    @Override
    public void getPlayerRedeemStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getPlayerRedeemSuccess(String status) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), status);
        // Reloads so the redeemed row shows its new status.
        presenter.getPlayerRecoveryrecordList();
    }

    @Override
    public int returnLayoutID() {
        // Status bar text is turned dark as a side effect each time the base class asks for the
        // layout id.
        StatusBarUtil.statusBarBlackTextColor(getActivity());
        return R.layout.activity_xiaohaolayrecord;
    }

    public void setAdapter(){
        xiaoHaoLayRecordActivityAdapter = new XiaoHaoLayRecordActivityAdapter(R.layout.item_xiaohaolayrecord);
        // Vertical list, the LinearLayoutManager default.
        recylerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recylerList.setAdapter(xiaoHaoLayRecordActivityAdapter);
    }

}
