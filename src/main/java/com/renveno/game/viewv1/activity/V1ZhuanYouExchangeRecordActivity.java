/*
 * Sets up the v1 exchange record screen on top of ZhuanYouExchangeRecordActivity: a titled bar,
 * dark status bar text, the recordList list with its adapter, and a page state wrapper. The first
 * load starts here through presenter.turnRecordList(), which the retry handler also calls. A row
 * reported through the adapter listener opens a confirmation dialog, and confirming calls
 * presenter.getTurnRedeem with the record's id.
 */
package com.renveno.game.viewv1.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renveno.game.R;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.ZhuanYouExchangeRecordActivity;
import com.renveno.game.view.adapter.ZhuanYouExchangeRecordActivityAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;
import com.renveno.game.viewv1.adapter.V1ZhuanYouExchangeRecordActivityAdapter;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

public final class V1ZhuanYouExchangeRecordActivity extends ZhuanYouExchangeRecordActivity {


    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_zhaunyouexchangerecord;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {

            setActionBarTitleDefault("兑换记录");
            StatusBarUtil.statusBarBlackTextColor(getActivity());

            // The listener's success callback receives the tapped record, and the adapter decides
            // when it fires.
            setZhuanYouExchangeRecordActivityAdapter(new V1ZhuanYouExchangeRecordActivityAdapter(R.layout.v1item_activity_zhaunyouexchangerecord, new ZhuanYouExchangeRecordActivityAdapter.MyDuiHuanListener() {
                @Override
                public void success(TurnRecordListResponse bean) {
                    // A null record is ignored and no dialog opens.
                    if (bean != null) {
                                    // The question quotes the record's player name so the user
                                    // sees which entry will be redeemed.
                                    SProvider.provideSDialog().openCommonDialog3(getActivity(), "确认赎回\"" + bean.getPlayerName() + "\"?", "", "", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                                        @Override
                                        public void onBtnClick(Dialog dialog) {
                                            // Dismissing first closes the dialog before the redeem
                                            // request goes out.
                                            dialog.dismiss();
                                            // Unlike the exchange screen's request, this one is
                                            // built empty and given the record's id through setId,
                                            // not a player id.
                                            TurnDetailRequest req = new TurnDetailRequest();
                                            req.setId(bean.getId());
                                            presenter.getTurnRedeem(req);
                                        }

                                        @Override
                                        public void onClose(Dialog dialog) {

                                        }
                                    });
                    }
                }
            }));
            RecyclerView v =findViewById(R.id.recordList);
            v.setLayoutManager(new LinearLayoutManager(this));

            // The page state wrapper that follows is built over the whole mainLinear layout rather
            // than only the list.
            v.setAdapter(getZhuanYouExchangeRecordActivityAdapter());
            (pageStateManager =  PageStateManager.initWhenUse( (LinearLayoutCompat) findViewById(R.id.mainLinear), new PageStateConfig() {

                @Override
                public void onRetry(View retryView) {

                    presenter.turnRecordList();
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
            // Requests the record list right after the loading state is shown. The same call
            // serves as the retry action.
            presenter.turnRecordList();
    }

    public void _$_clearFindViewByIdCache() {

    }
}
