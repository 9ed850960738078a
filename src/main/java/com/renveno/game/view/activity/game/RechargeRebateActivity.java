/*
 * Shows the recharge-rebate list for one game. The game id comes from the launching intent and is
 * passed to the presenter, which reports back through getWelfareStart, getWelfareSuccess and
 * getWelfareError. These callbacks toggle a progress dialog and switch between the list and an
 * empty panel. Tapping a row opens a details screen for that row, and the action bar's right text
 * opens the application records.
 */
package com.renveno.game.view.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.RechargeRebateContract;
import com.renveno.game.presenter.RechargeRebatePresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.view.adapter.RechargeRebateAdapter;

import java.io.Serializable;
import java.util.List;

public class RechargeRebateActivity extends BaseMVPActivity<RechargeRebatePresenter> implements RechargeRebateContract.View , BaseQuickAdapter.OnItemClickListener{


    /**
     * Read from the "gameId" intent extra; it is null when the extra is absent, and is passed to
     * the presenter as is.
     */
    private String gameId;
    @BindView(R.id.rechargeList)
    public RecyclerView rechargeList;
    @BindView(R.id.my_gm_no_result)
    public View noResultView;
    @BindView(R.id.noting_img)
    public ImageView notingImg;
    @BindView(R.id.nothing_tip_tv)
    public TextView nothingTipTv;
    public RechargeRebateAdapter rechargeRebateAdapter;
    @Override
    public int returnLayoutID() {
        return R.layout.activity_rechargerebate;
    }

    public void BarRightTex(){
        // The orange right-hand action bar text reads "application records" and opens
        // MyRechargeRebateDetailsActivity.
        setActionBarRightText("申请记录", getResources().getColor(R.color.text_orange), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity(MyRechargeRebateDetailsActivity.class);
            }
        });
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");
        //状态栏黑色文字模式
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("充值返利");
        BarRightTex();

        // Set once here, so the empty panel reads "no recharge rebate yet" whenever it is shown.
        nothingTipTv.setText("暂无充值返利");

        // The adapter must exist before the listener and RecyclerView calls below use it, or they
        // would hit a null field.
        setRechargeRebateAdapter();
        rechargeRebateAdapter.setOnItemClickListener(this);
        rechargeList.setLayoutManager(new LinearLayoutManager(this));
        rechargeList.setAdapter(rechargeRebateAdapter);

        presenter.getWelfare(gameId);

        // Each row tap puts the adapter's item at that position into a Bundle under "data" and
        // hands it to ViewUiManager to open the details activity.
        rechargeRebateAdapter.setOnItemClickListener(( adapter,  view,  position) -> {
            //跳转详细
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) rechargeRebateAdapter.getData().get(position));
            ViewUiManager.getInstance().goRechargeRebateDetailsActivity(RechargeRebateActivity.this,bundle);
        });
    }

    @Override
    public RechargeRebatePresenter createPresenter() {
        return new RechargeRebatePresenter();
    }

    @Override
    public void getWelfareStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getWelfareSuccess(List<GameWelfareListResponse> mList) {
        hidePbDialog();
        // A null or empty list shows the empty panel; the adapter's earlier rows are left in place
        // but hidden.
        if (mList != null && mList.size() >0){
            showRecyclerView();
            rechargeRebateAdapter.replaceData(mList);
        }
        else
            showNoResultLayout();
    }

    @Override
    public void getWelfareError(String message) {
        hidePbDialog();
        // On failure the list is hidden and the error message is shown as a toast.
        showNoResultLayout();
        BaseProvider.provideToast().show(getActivity(), message);
    }
    public void setRechargeRebateAdapter(){
        rechargeRebateAdapter = new RechargeRebateAdapter(R.layout.item_rechargerebate);
    }

    /**
     * This method and showRecyclerView always give the two views opposite visibility, so exactly
     * one of them is shown.
     */
    private  void showNoResultLayout(){
        //显示空面板
        noResultView.setVisibility(View.VISIBLE);
        rechargeList.setVisibility(View.GONE);
    }
    private void showRecyclerView(){
        noResultView.setVisibility(View.GONE);
        rechargeList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        baseStartActivity(RechargeRebateApplyDetailsActivity.class);
    }
}
