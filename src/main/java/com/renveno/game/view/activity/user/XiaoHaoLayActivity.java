package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.XiaoHaoLayContract;
import com.renveno.game.presenter.XiaoHaoLayPresenter;
import com.renveno.game.view.adapter.XiaoHaoLayActivityAdapter;
import com.renveno.game.view.hybrid.JumpUtils;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

public class XiaoHaoLayActivity extends BaseMVPActivity<XiaoHaoLayPresenter> implements XiaoHaoLayContract.View  {

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.xianzhixiaohao)
    public ImageView xianzhixiaohao;

    @BindView(R.id.huishoujizhaunpingtaibi)
    public ImageView huishoujizhaunpingtaibi;

    @BindView(R.id.guizheshuoming)
    public RelativeLayout guizheshuoming;

    @BindView(R.id.mydjq)
    public TextView mydjq;
    @BindView(R.id.top)
    public RelativeLayout top;

    @BindView(R.id.cover)
    public ImageView cover;

    @BindView(R.id.icon_huishou_tip)
    public ImageView icon_huishou_tip;

    @BindView(R.id.recyclerList)
    public RecyclerView recyclerList;

    public XiaoHaoLayActivityAdapter xiaoHaoLayActivityAdapter;

    /**
     * Last successful list response; it is null until the first load succeeds, and the rules click
     * does nothing while it is null.
     */
    public GamePlayerRecoveryResponseAll gamePlayerRecoveryResponseAll;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        hideActionBar();
        setStatusBarTransparent();
        // Assigns pageStateManager, which showLoading below and every list callback use, so this
        // must run first.
        getPageStateManager();
        presenter.getPlayerList();
        pageStateManager.showLoading();
        setAdapter();
    }
    @Override
    public XiaoHaoLayPresenter createPresenter() {
        return new XiaoHaoLayPresenter();
    }

    public void getPageStateManager(){
        // Wraps the RecyclerView so the state manager can swap it for loading, empty or error
        // views; the inherited pageStateManager field is then used by every callback.
        pageStateManager = PageStateManager.initWhenUse(recyclerList, new PageStateConfig() {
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
                return false;
            }

            /**
             * 错误view重试点击事件
             */
            @Override
            public void onRetry(View retryView) {
                // Retrying repeats the same request and shows loading until the success or error
                // callback replaces it.
                presenter.getPlayerList();
                pageStateManager.showLoading();
            }
        });
    }

    @Override
    public void getPlayerListError(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
        // With no rows shown yet, the error view replaces the list; if earlier rows exist they
        // stay visible and only the toast reports the failure.
        if (xiaoHaoLayActivityAdapter.getData().size() == 0 ){
            pageStateManager.showError(errorMsg);
        }else{
            pageStateManager.showContent();
        }
    }

    @Override
    public void getPlayerListStart() {

    }

    @Override
    public void getPlayerListSuccess(GamePlayerRecoveryResponseAll gamePlayerRecoveryResponseAll2) {
        // Kept for the rules click, which reads its tips text.
        this.gamePlayerRecoveryResponseAll = gamePlayerRecoveryResponseAll2;
        xiaoHaoLayActivityAdapter.replaceData(gamePlayerRecoveryResponseAll2.getList());
        // Counted after replaceData, so an empty response shows the empty view rather than a blank
        // list.
        if (xiaoHaoLayActivityAdapter.getData().size() == 0 ){
            pageStateManager.showEmpty();
        }else{
            pageStateManager.showContent();
        }
    }

    @Override
    public void getPlayerRecoveryError(String errorMsg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }

    @Override
    public void getPlayerRecoveryStart() {
        // The dialog shown here is hidden by both the error and the success callback.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getPlayerRecoverySuccess(String status) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), status);
        // Reloads so the list reflects the recovered entry; the result arrives through
        // getPlayerListSuccess or getPlayerListError as usual.
        presenter.getPlayerList();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_xiaohaopay;
    }

    @OnClick({R.id.guizheshuoming, R.id.back, R.id.mydjq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guizheshuoming:
                // Nothing opens until a list load has succeeded.
                if (gamePlayerRecoveryResponseAll !=null){
                    JumpUtils.jump2CommBrowserLoadDataActivity2(getActivity(),"规则说明",gamePlayerRecoveryResponseAll.getTips(),true);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.mydjq:
                ViewUiManager.getInstance().goV1XiaoHaoLayRecordActivity(getActivity());
                break;
        }
    }

    public void setAdapter(){

        // The lambda is handed to the adapter, which decides when to run it; each run refreshes
        // the tip icon and reloads the list.
        xiaoHaoLayActivityAdapter = new XiaoHaoLayActivityAdapter(R.layout.item_xiaohaolay,() -> {
            // The flag key joins a fixed prefix with the current user id, e.g. id 42 gives the key
            // icon_huishou_tip42, so each user on the device dismisses the tip separately; a
            // missing key reads as false and shows the tip.
            if (KSPManager.getInstance().getBoolean("icon_huishou_tip"+ UserManager.getInstance().getUserInfo().getId(),false)) {
                icon_huishou_tip.setVisibility(View.GONE);
            }else{
                icon_huishou_tip.setVisibility(View.VISIBLE);
                icon_huishou_tip.setOnClickListener(v -> {
                    icon_huishou_tip.setVisibility(View.GONE);
                    // Stores true so later runs of the callback keep the tip hidden for this user.
                    KSPManager.getInstance().putBoolean("icon_huishou_tip"+UserManager.getInstance().getUserInfo().getId(),true);
                });
            }
            presenter.getPlayerList();
        });

        // Vertical list, the LinearLayoutManager default.
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerList.setAdapter(xiaoHaoLayActivityAdapter);

    }

}
