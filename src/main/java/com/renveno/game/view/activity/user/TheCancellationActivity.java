/*
 * First step of account cancellation: it fetches the cancellation rules through the presenter and
 * shows them as HTML in a WebView. Once the rules have loaded, the button passes the returned duty
 * tip and notice URL on to the second step. The tip request is made on start, and again if the
 * button is pressed before a tip has arrived. The request's start, success and error callbacks
 * drive the progress dialog, while the shared contract's SMS and cancel-account callbacks do
 * nothing on this screen.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.TheCancellationContract;
import com.renveno.game.presenter.TheCancellationPresenter;
import com.renveno.game.utils.StatusBarUtil;

public class TheCancellationActivity extends BaseMVPActivity<TheCancellationPresenter> implements TheCancellationContract.View {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.u_logout_btn)
    public Button uLogoutBtn;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        setActionBarTitleDefault("申请注销账号");
        presenter.getCancelAccountTip();
    }


    //申请注销账号
    @Override
    public void getCancelAccountSuccess(CancellationResponse baseResponse) {

    }

    @Override
    public void getCancelAccountTipStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * Null until getCancelAccountTipSuccess stores the response. onClicked uses it to decide
     * whether to refetch or move on.
     */
    public CancelAccountTipBean tipBean;

    @Override
    public void getCancelAccountTipSuccess(CancelAccountTipBean baseResponse) {
        hidePbDialog();
        tipBean = baseResponse;
        // Renders the rule text as a UTF-8 HTML string rather than loading a page by address.
        webView.loadDataWithBaseURL(null, baseResponse.getCancelRuleInfo(), "text/html", "utf-8", null);

    }

    @Override
    public void getCancelAccountTipError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getApplicationContext(), error);
    }

    //获取短信验证码(短信验证)
    @Override
    public void startGetSmsCode() {

    }

    @Override
    public void successGetSmsCode(boolean baseResponse) {

    }

    @Override
    public void errorGetSmsCode(String error) {

    }

    @Override
    public TheCancellationPresenter createPresenter() {
        return new TheCancellationPresenter();
    }

    @OnClick(R.id.u_logout_btn)
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.u_logout_btn:
                // Pressing the button before the tip arrives, or after a failed fetch, retries the
                // request instead of moving on.
                if (tipBean == null) {
                    presenter.getCancelAccountTip();
                    break;
                }
                Bundle bundle = new Bundle();
                // The second step gets only these two strings in the bundle, not the whole tip
                // object.
                bundle.putString("cancelDutyTip", tipBean.getCancelDutyTip());
                bundle.putString("cancelNoticeUrl", tipBean.getCancelNoticeUrl());
                ViewUiManager.getInstance().goTheCancellationActivity2(getActivity(), bundle);
                finish();
                break;
        }
    }

    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.activity_cancellation;
    }
}
