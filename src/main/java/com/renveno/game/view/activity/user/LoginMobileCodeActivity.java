/*
 * Runs the second step of a phone login: it sends a verification code to the number passed in the
 * intent, collects the code the user types, and asks the presenter to log in with it. Opening the
 * screen requests a code at once. The presenter reports back through the start, success and error
 * callbacks of the View contract, which show and hide a progress dialog. A successful code request
 * clears the input, opens the keyboard and starts a countdown on the send link. When that
 * countdown finishes, the link is restored and the voice-code switch may appear. A successful
 * login finishes the activity, first posting the response on KRxBus when the intent's type flag is
 * set.
 */
package com.renveno.game.view.activity.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.view.base.BaseMVPActivity;
import com.comm.lib.view.widgets.CountDownButtonHelper;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.GameAuthLoginSDKEvent;
import com.renveno.game.contract.LoginMobileCodeContract;
import com.renveno.game.presenter.LoginMobileCodePresenter;
import com.renveno.game.view.widget.VerifyCodeView;

public class LoginMobileCodeActivity extends BaseMVPActivity<LoginMobileCodePresenter> implements LoginMobileCodeContract.View {
    @BindView(R.id.login_back)
    public ImageView loginBack;
    @BindView(R.id.login_code_phone)
    public TextView loginCodePhone;
    @BindView(R.id.verify_code_view)
    public VerifyCodeView verifyCodeView;
    @BindView(R.id.login_send_authcode)
    public TextView loginSendAuthcode;
    @BindView(R.id.login_swtich_verityway)
    public TextView loginSwtichVerityway;
    @BindView(R.id.login_confirm)
    public Button loginConfirm;
    @BindView(R.id.login_forget_pwd)
    public TextView loginForgetPwd;
    /**
     * Refreshed from VerifyCodeView on both complete and invalid input, so it can hold a partial
     * code. The confirm click still rejects only an empty value.
     */
    private String loginAuthcode;
    /**
     * The intent's "type" extra, false when absent. It decides only whether a successful login is
     * broadcast as a GameAuthLoginSDKEvent before the activity finishes.
     */
    private boolean type;
    /**
     * The intent's "phoneNumber" extra. It is shown as entered and passed unchanged to every
     * presenter call, and it is null if the extra is missing.
     */
    private String phone;
    /**
     * Set to false when the user switches to a voice code and never set back here. While false,
     * codes are sent by voice and the switch link stays hidden after later countdowns.
     */
    private boolean isSmsWay = true;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_loginmobilecode;
    }

    @Override
    public LoginMobileCodePresenter createPresenter() {
        return new LoginMobileCodePresenter();
    }

    /**
     * The order matters. Extras are read before getCode() runs, because getCode() passes phone to
     * the presenter. The confirm button is disabled before the first code request.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        type = getIntent().getBooleanExtra("type", false);
        loginForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginForgetPwd.getPaint().setAntiAlias(true);
        phone = getIntent().getStringExtra("phoneNumber");
        loginCodePhone.setText(phone);
        // The confirm button is enabled only while VerifyCodeView reports complete input, and
        // invalidContent disables it again. The button's state therefore follows the input.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                loginAuthcode = verifyCodeView.getEditContent();
                loginConfirm.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange));
                loginConfirm.setEnabled(true);
            }

            @Override
            public void invalidContent() {
                loginAuthcode = verifyCodeView.getEditContent();
                loginConfirm.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
                loginConfirm.setEnabled(false);
            }
        });
        loginConfirm.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        loginConfirm.setEnabled(false);
        // Requests the first code as soon as the screen opens; the user does not need to tap send.
        getCode();
    }

    @OnClick({R.id.login_back, R.id.login_send_authcode, R.id.login_swtich_verityway, R.id.login_confirm, R.id.login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                onBackPressedSupport();
                break;
            case R.id.login_send_authcode:
                getCode();
                break;
            // This changes the label and hides the link. isSmsWay afterwards decides how getCode
            // sends the code and whether the link reappears when the countdown ends.
            case R.id.login_swtich_verityway:
                isSmsWay = false;
                loginSendAuthcode.setText("发送语音验证码");
                loginSwtichVerityway.setVisibility(View.GONE);
                break;
            case R.id.login_confirm:
                // Guards against an empty code even though the button normally stays disabled
                // until input is complete.
                if (TextUtils.isEmpty(loginAuthcode)) {
                    BaseProvider.provideToast().show(this, "请输入验证码");
                    return;
                }
                // Closes the keyboard before the login request, so the progress dialog shown in
                // getMobileLoginStart is not covered.
                verifyCodeView.closeKeyBoard();
                presenter.getMobileLogin(phone, loginAuthcode);
                break;
        }
    }

    /**
     * Resets the screen for a new request: it shows the send link, resets the confirm label and
     * disables confirm, and focuses the code field when one exists. It then picks the SMS or voice
     * request from isSmsWay. The entered code is not cleared here; that happens in
     * successGetSmsCode.
     */
    private void getCode() {
        loginSendAuthcode.setVisibility(View.VISIBLE);
        loginConfirm.setText("下一步");
        loginConfirm.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        loginConfirm.setEnabled(false);
        if (null != verifyCodeView.getEditText()) {
            verifyCodeView.getEditText().requestFocus();
        }
        if (isSmsWay) {
            presenter.getSmsCode(phone);
        } else {
            presenter.getVmsCode(phone);
        }
    }

    @Override
    public void startGetSmsCode() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void successGetSmsCode(boolean codeType) {
        hidePbDialog();
        verifyCodeView.EdittextClear();
        verifyCodeView.expandKeyBoard();
        // The countdown drives loginSendAuthcode, and the finish listener below undoes its effect
        // when it ends.
        CountDownButtonHelper helper = new CountDownButtonHelper(loginSendAuthcode, 60, 1);
        helper.setOnFinishListener(() -> {
            // loginSwtichVerityway is set to null by the binding's unbind(). If the screen's views
            // were released before the countdown ended, the callback stops here instead of
            // touching null views.
            if (null == loginSwtichVerityway) {
                return;
            }
            // View updates are posted to the UI thread, since Android views may only be changed
            // there.
            runOnUiThread(() -> {
                loginSwtichVerityway.setVisibility(isSmsWay ? View.VISIBLE : View.GONE);
                loginSendAuthcode.setVisibility(View.VISIBLE);
                loginSendAuthcode.setText("重新获取验证码");
                // When the countdown ends, confirm is disabled again even if a full code was
                // entered. It stays disabled until VerifyCodeView reports complete input again.
                loginConfirm.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
                loginConfirm.setEnabled(false);
            });
        });
        helper.start();
    }

    @Override
    public void errorGetSmsCode(String msg) {
        // Shows the presenter's message, then hides the dialog opened in startGetSmsCode.
        BaseProvider.provideToast().show(getActivity(), msg);
        hidePbDialog();
    }

    @Override
    public void getMobileLoginStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getMobileLoginSuccess(GameUserResponse response) {
        hidePbDialog();
        // When type is false, the response is not passed on anywhere, and the activity just
        // finishes.
        if (type) {
            KRxBus.post(new GameAuthLoginSDKEvent(response));
        }
        finish();
    }

    @Override
    public void getMobileLoginError(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), msg);
    }
}
