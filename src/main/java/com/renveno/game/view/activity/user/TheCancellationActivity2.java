/*
 * Second step of account cancellation: it shows the duty-tip HTML received from the first step and
 * requires the user to tick the agreement checkbox before continuing. Tapping the agreement text
 * opens the notice URL from the same intent in an in-app browser. Only the duty tip is forwarded
 * to the third step. The shared contract's tip callbacks only manage the progress dialog and show
 * errors as toasts, and its SMS and cancel-account callbacks are empty here.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.renveno.game.view.hybrid.JumpUtils;

public class TheCancellationActivity2 extends BaseMVPActivity<TheCancellationPresenter> implements TheCancellationContract.View {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.next)
    public Button next;
    @BindView(R.id.close)
    public Button close;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.login_agreement_service)
    public TextView loginAgreementService;
    @BindView(R.id.login_user_privacy)
    public TextView loginUserPrivacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void TODO_MVP(Bundle savedInstanceState) {

        setActionBarTitleDefault("注销账号提醒");

        // Both extras come from the bundle built by TheCancellationActivity. Each is null if the
        // activity is started without it.
        cancelDutyTip = getIntent().getStringExtra("cancelDutyTip");
        cancelNoticeUrl = getIntent().getStringExtra("cancelNoticeUrl");
        webView.loadDataWithBaseURL(null, cancelDutyTip, "text/html", "utf-8", null);
    }


    //申请注销账号
    @Override
    public void getCancelAccountSuccess(CancellationResponse baseResponse) {

    }

    @Override
    public void getCancelAccountTipStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getCancelAccountTipSuccess(CancelAccountTipBean baseResponse) {
        hidePbDialog();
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

    //权限义务告知
    public String cancelDutyTip;
    //注销账号规则url
    public String cancelNoticeUrl;


    @OnClick({R.id.login_agreement_service, R.id.next, R.id.close})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.login_agreement_service:
                // Opens the notice page under the cancellation-notice title. Viewing it does not
                // tick the checkbox.
                JumpUtils.jump2CommBrowserActivity3(this, "账号注销须知", cancelNoticeUrl, true);
                break;
            case R.id.next:
                // If the box is not ticked, a toast asks for agreement and the click returns
                // before anything is passed on.
                if (!checkbox.isChecked()) {
                    BaseProvider.provideToast().show(getApplicationContext(), "请同意账号注销须知");
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the duty tip is put in the bundle for the third step.
                bundle.putString("cancelDutyTip", cancelDutyTip);
                ViewUiManager.getInstance().goTheCancellationActivity3(getActivity(), bundle);
                finish();
                break;
        }
    }

    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.activity_cancellation2;
    }
}
