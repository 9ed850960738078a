/*
 * Shows the signed-in user's saving card status and lets them claim the reward for the first
 * listed record. Each onResume calls presenter.getReBuyList. The contract callbacks then run:
 * getReBuyListStart shows a progress dialog, and getReBuyListSuccess and getReBuyListError hide
 * it. Success fills the header and picks the expired or active layout by whether the record list
 * is empty. In the active layout, tapping lingqu sends a claim through presenter.getReceiveCoins,
 * and getReceiveCoinsSuccess reloads the list so the button reflects the new state.
 */
package com.renveno.game.view.activity.platform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.GameCardGiveCoinsRequest;
import com.renveno.game.bean.response.GameUserMemberCardResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.SavingMoneyCardBuyContract;
import com.renveno.game.event.IBaseDataListener;
import com.renveno.game.presenter.SavingMoneyCardBuyPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.SavingMoneyCardBuyAdapter;

public class SavingMoneyCardBuyActivity extends BaseMVPActivity<SavingMoneyCardBuyPresenter> implements SavingMoneyCardBuyContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.userImg)
    public ImageView userImg;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.effective_time)
    public TextView effectiveTime;
    @BindView(R.id.go_card)
    public TextView goCard;
    @BindView(R.id.the_cumulative_to_receive)
    public TextView theCumulativeToReceive;
    @BindView(R.id.get_the_amount)
    public TextView getTheAmount;
    @BindView(R.id.cartList)
    public RecyclerView cartList;
    @BindView(R.id.sqk_rule_tip)
    public TextView sqkRuleTip;
    @BindView(R.id.sqk_rule_tv)
    public TextView sqkRuleTv;
    @BindView(R.id.sqk_tip_tv2)
    public TextView sqkTipTv2;
    @BindView(R.id.sqk_tip_tv3)
    public TextView sqkTipTv3;
    @BindView(R.id.tipTop)
    public TextView tipTop;
    @BindView(R.id.lingqu)
    public TextView lingqu;

    /**
     * Created in setAdapter before the list is wired up. getReBuyListSuccess fills it, and the
     * lingqu listener reads item 0 from it at tap time.
     */
    public SavingMoneyCardBuyAdapter savingMoneyCardBuyAdapter;

    @Override
    public SavingMoneyCardBuyPresenter createPresenter() {
        return new SavingMoneyCardBuyPresenter();
    }

    @Override
    public void TODO_MVP(Bundle bundle) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("省钱卡");

        // The right action-bar text opens the claim record screen; this screen stays on the back
        // stack underneath.
        setActionBarRightText("领取记录", v -> baseStartActivity(SavingMoneyCardBuyJiLuActivity.class));


        // A grid with a span count of 1 places one card per row.
        cartList.setLayoutManager(new GridLayoutManager(this, 1));
        // Must run before the next two lines, which dereference the field this call assigns.
        setAdapter();
        savingMoneyCardBuyAdapter.setOnItemChildClickListener(this);
        cartList.setAdapter(savingMoneyCardBuyAdapter);

        // Fetches the tip for argument "1". Non-empty content shows sqkTipTv3; empty content or an
        // error uses INVISIBLE, which keeps the view's space in the layout, unlike GONE.
        OthersModelImpl.getInstance().getPlatformGoldTip("1", this, new IBaseDataListener() {
            @Override
            public void Start() {

            }

            @Override
            public void Success(String content) {
                if(!TextUtils.isEmpty(content)){
                    sqkTipTv3.setVisibility(View.VISIBLE);
                    sqkTipTv3.setText(content);
                }else{
                    sqkTipTv3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void Error(String msg) {
                sqkTipTv3.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_savingmoneycardbuy;
    }

    /**
     * Each call replaces the field with a new adapter, so a call after cartList.setAdapter would
     * leave the list showing the old instance.
     */
    public void setAdapter() {
        savingMoneyCardBuyAdapter = new SavingMoneyCardBuyAdapter(R.layout.item_savingmoneycardbuyadapter);
    }

    /**
     * A null response only hides the dialog and leaves the screen as it was. The avatar and
     * nickname come from UserManager's stored user info, not from the response.
     */
    @Override
    public void getReBuyListSuccess(GameUserMemberCardResponse response) {
        hidePbDialog();
        if (response != null) {
            sqkRuleTv.setText(response.getRule());
            DGlideManager.loadCircleImage(UserManager.getInstance().getUserInfo().getHeadPortrait(), userImg);
            userName.setText(UserManager.getInstance().getUserInfo().getNickname());

            // A null or empty record list is shown as an expired card: the list is hidden, the
            // expiry date is formatted as yyyy-MM-dd, and both go_card and lingqu lead to the
            // purchase screen.
            if (response.getGameGiveCoinsRecordResponses() == null || response.getGameGiveCoinsRecordResponses().size() == 0) {
                cartList.setVisibility(View.GONE);
                goCard.setText("再次购买");
                tipTop.setText("省钱卡已过期");
                effectiveTime.setText("省钱卡已于 " + DateUtils.convertTime(response.getGameUserMemberCard().getExpireTime(), "yyyy-MM-dd") + " 过期");
                lingqu.setText("再次购买");
                lingqu.setBackgroundResource(R.drawable.bg_applocationdetails);
                // finish removes this screen from the back stack once the purchase screen opens.
                lingqu.setOnClickListener(v -> {
                    ViewUiManager.getInstance().goSavingMoneyCardActivity(getActivity());
                    finish();
                });
            } else {
                cartList.setVisibility(View.VISIBLE);
                goCard.setText("立即续费");
                tipTop.setText("今日可领取奖励");
                effectiveTime.setText("有效期至 " + DateUtils.convertTime(response.getGameUserMemberCard().getExpireTime(), "yyyy-MM-dd"));
                // replaceData swaps the whole list, so the reload after a claim does not add
                // duplicate rows.
                savingMoneyCardBuyAdapter.replaceData(response.getGameGiveCoinsRecordResponses());

                // state: 1 claimed, 2 expired, 3 claimable today, 4 not yet due
                if (response.getGameGiveCoinsRecordResponses().get(0).getState() == 1) {
                    // Only item 0 drives the button. States 1 and 2 remove the listener and use
                    // the bg_applocationdetails3 background, so taps do nothing.
                    lingqu.setText("已领取");
                    lingqu.setOnClickListener(null);
                    lingqu.setBackgroundResource(R.drawable.bg_applocationdetails3);
                } else if (response.getGameGiveCoinsRecordResponses().get(0).getState() == 2) {
                    lingqu.setText("已过期");
                    lingqu.setOnClickListener(null);
                    lingqu.setBackgroundResource(R.drawable.bg_applocationdetails3);
                } else {
                    // Any other state value, including ones outside 3 and 4, gets the active label
                    // and background. The listener below decides what a tap does.
                    lingqu.setText("领取");
                    lingqu.setBackgroundResource(R.drawable.bg_applocationdetails);
                    lingqu.setOnClickListener(v -> {
                        // The state is read from the adapter when tapped, not when bound. For
                        // example, state 3 sends a claim with item 0's receive date, state 4 shows
                        // a toast asking the user to claim on the matching date, and any other
                        // value does nothing.
                        if (savingMoneyCardBuyAdapter.getItem(0).getState() != 1) {
                            if (savingMoneyCardBuyAdapter.getItem(0).getState() != 2) {
                                if (savingMoneyCardBuyAdapter.getItem(0).getState() == 3) {
                                    presenter.getReceiveCoins(new GameCardGiveCoinsRequest((savingMoneyCardBuyAdapter.getItem(0).getReceiveDate())));
                                } else if (savingMoneyCardBuyAdapter.getItem(0).getState() == 4) {
                                    BaseProvider.provideToast().show(getActivity(), "请在对应的日期领取哦");
                                }
                            }
                        }
                    });
                }
            }
            // Both branches show the card's giveCoinsTotal, unformatted, after a ￥ sign.
            getTheAmount.setText("￥" + response.getGameUserMemberCard().getGiveCoinsTotal());


        }
    }

    @Override
    public void getReBuyListError(String error) {
        // An error shows only a toast; whatever the previous load put on screen stays visible.
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void getReBuyListStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after the user returns from the purchase
        // or record screen.
        presenter.getReBuyList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * go_card always opens the purchase screen and closes this one, whichever label the last load
     * gave it.
     */
    @OnClick({R.id.go_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_card:
                ViewUiManager.getInstance().goSavingMoneyCardActivity(getActivity());
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void getReceiveCoinsSuccess(boolean isSuccess) {
        hidePbDialog();
        // Reloads whatever the flag says. The new state of the first record then redraws lingqu
        // through getReBuyListSuccess.
        presenter.getReBuyList();
    }
}
