/*
 * Lets a signed-in user prove ownership of their bound phone by entering an SMS or voice
 * verification code, and on success opens BindUserPwdActivity to set a login password. Button
 * clicks call setGetCode, getVmsCode or the presenter's code check. The presenter reports back
 * through the start, success and error callbacks, which show or hide the progress dialog and
 * update the screen. The code-input field, the submit button and the voice-code row are shared by
 * all these paths. The submit button is kept enabled only while the input holds text, except while
 * a code request is in flight.
 */
package com.renveno.game.view.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.comm.lib.view.widgets.CountDownButtonHelper;
import com.renveno.game.R;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.UpdatePhoneNumberContract;
import com.renveno.game.presenter.UpdatePhoneNumberPresenter;
import com.renveno.game.utils.StatusBarUtil;

/**
 * 设置登录密码界面：校验短信验证码后跳转设置密码
 */
public class UpdatePwdActivity extends BaseMVPActivity<UpdatePhoneNumberPresenter> implements UpdatePhoneNumberContract.View {

    @BindView(R.id.u_v1)
    public View uV1;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.login_phone_number)
    public EditText loginPhoneNumber;
    @BindView(R.id.get_code)
    public Button getCode;
    @BindView(R.id.u_logout_btn)
    public Button uLogoutBtn;
    public boolean isSmsWay = true;
    @BindView(R.id.login_swtich_verityway)
    public LinearLayout login_swtich_verityway;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {

        // The masking regex turns "13812345678" into "138****5678"; a number with no run of eleven
        // digits is shown unmasked.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            phone.setText("当前绑定手机：" + UserManager.getInstance().getUserInfo().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        // Submit starts disabled because the input is empty at creation.
        uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(false);
        loginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, including spaces, so a whitespace-only entry enables
                // submit but is rejected by the trimmed check in onClicked.
                int l = s.toString().length();
                if (l >= 1) {
                    uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange));
                    uLogoutBtn.setEnabled(true);
                } else {
                    uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
                    uLogoutBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public UpdatePhoneNumberPresenter createPresenter() {
        return new UpdatePhoneNumberPresenter();
    }


    @Override
    public void startGetSmsCode() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void successGetSmsCode(boolean isComeMobleOrNo) {
        hidePbDialog();
        // Clearing the input fires onTextChanged with length 0, which disables submit until the
        // new code is typed.
        loginPhoneNumber.setText("");
        InputMethodManager inputManagers = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 2 and 1 are InputMethodManager.SHOW_FORCED and HIDE_IMPLICIT_ONLY, so the keyboard
        // pops up for the code entry.
        inputManagers.showSoftInput(loginPhoneNumber, 2);
        inputManagers.toggleSoftInput(2, 1);
        // The countdown runs on the get-code button itself, with arguments 60 and 1; its finish
        // listener restores the controls hidden or disabled for the request.
        CountDownButtonHelper helper = new CountDownButtonHelper(getCode, 60, 1);
        helper.setOnFinishListener(() -> {
            // The binding's unbind sets this field to null, so the check skips UI work if the
            // countdown ends after the views are released.
            if (login_swtich_verityway != null) {
                runOnUiThread(() -> {
                    // The voice-code row hidden by getVmsCode comes back here or when a code request
                    // fails, and only while isSmsWay is true.
                    login_swtich_verityway.setVisibility(isSmsWay ? View.VISIBLE : View.GONE);
                    getCode.setVisibility(View.VISIBLE);
                    getCode.setText("重新获取验证码");
                    // When the countdown ends, submit is enabled only if a code has been typed.
                    uLogoutBtn.setBackground(getResources().getDrawable(loginPhoneNumber.length() >= 1 ? R.drawable.btn_comm_orange : R.drawable.btn_comm_orange_unpressed));
                    uLogoutBtn.setEnabled(loginPhoneNumber.length() >= 1);
                });
            }
        });
        helper.start();
    }

    @Override
    public void errorGetSmsCode(String msg) {
        hidePbDialog();
        // A failed request restores the same state as a finished countdown, so the user can retry
        // at once.
        login_swtich_verityway.setVisibility(isSmsWay ? View.VISIBLE : View.GONE);
        uLogoutBtn.setBackground(getResources().getDrawable(loginPhoneNumber.length() >= 1 ? R.drawable.btn_comm_orange : R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(loginPhoneNumber.length() >= 1);
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    @Override
    public void getCheckSmSCodeStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getCheckSmSCodeSuccess() {
        hidePbDialog();

        //跳转
        Bundle bundle = new Bundle();
        // The trimmed code the server accepted is passed on under the "code" extra, and finish()
        // keeps Back from returning to this screen.
        bundle.putString("code",loginPhoneNumber.getText().toString().trim());
        baseStartActivity(BindUserPwdActivity.class, bundle);
        finish();
    }

    @Override
    public void getCheckSmSCodeError(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    @OnClick({R.id.get_code, R.id.yuyinyanzhengma, R.id.u_logout_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                setGetCode();
                break;
            case R.id.u_logout_btn:
                // Trimming here catches whitespace-only input that the text watcher let through.
                if (TextUtils.isEmpty(loginPhoneNumber.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入验证码");
                } else {
                    // The result arrives in getCheckSmSCodeStart, getCheckSmSCodeSuccess or
                    // getCheckSmSCodeError.
                    presenter.getCheckSmSCode(loginPhoneNumber.getText().toString().trim());
                }
                break;
            case R.id.yuyinyanzhengma:
                getVmsCode();
                break;
        }
    }

    /**
     * Submit is disabled until the presenter's callback restores it. With no bound mobile, no
     * request is sent, and submit stays disabled until the text changes.
     */
    public void setGetCode() {
        uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(false);
        if (loginPhoneNumber != null) {
            loginPhoneNumber.requestFocus();
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            presenter.getSmsCode(UserManager.getInstance().getUserInfo().getMobile());
        }
    }

    public void getVmsCode() {
        // The voice-code row stays hidden until the countdown ends or the request fails, and it
        // comes back only when isSmsWay is true.
        login_swtich_verityway.setVisibility(View.GONE);
        uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(false);
        if (loginPhoneNumber != null) {
            loginPhoneNumber.requestFocus();
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            presenter.getVmsCode(UserManager.getInstance().getUserInfo().getMobile());
        }
    }

    /**
     * Besides naming the layout, this sets up the status bar text colour and a white action bar
     * whose back control closes the activity.
     */
    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("设置登录密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
        return R.layout.activity_updatepwd;
    }
}
