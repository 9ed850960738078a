package com.renveno.game.view.activity.user;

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
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.UpdatePhoneNumberContract;
import com.renveno.game.presenter.UpdatePhoneNumberPresenter;
import com.renveno.game.utils.StatusBarUtil;

/**
 * 更改绑定手机
 */
public class UpdatePhoneNumberActivity extends BaseMVPActivity<UpdatePhoneNumberPresenter> implements UpdatePhoneNumberContract.View {


    /**
     * Public so the generated binding class can assign these fields directly; its unbind sets them
     * back to null.
     */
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
    @BindView(R.id.login_swtich_verityway)
    public LinearLayout login_swtich_verityway;

    /**
     * Besides returning the layout, sets dark status-bar text and an action bar whose back action
     * finishes the screen; -1 is the colour int 0xFFFFFFFF, opaque white.
     */
    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("修改绑定手机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(-1);
        return R.layout.activity_updatephonenumber;
    }

    /**
     * Read when a code request fails and when the countdown finishes, to decide whether the
     * verification-way row is shown; nothing in this class assigns it after this initializer.
     */
    private boolean isSmsWay = true;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Masks the middle four of eleven consecutive digits, e.g. 13812345678 becomes
        // 138****5678; text with no run of eleven digits is shown unchanged.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile()))
            phone.setText("当前绑定手机：" + UserManager.getInstance().getUserInfo().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(false);
        loginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables submit, even spaces; the submit branch trims and
                // rejects blank input with a prompt.
                if (s.toString().length() >= 1) {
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

    @OnClick({R.id.get_code, R.id.u_logout_btn, R.id.yuyinyanzhengma})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                setGetCode();
                break;
            case R.id.yuyinyanzhengma:
                getVmsCode();
                break;
            case R.id.u_logout_btn:
                if (TextUtils.isEmpty(loginPhoneNumber.getText().toString().trim())) {
                    BaseProvider.provideToast().show(this, "请输入验证码");
                    return;
                }
                presenter.getCheckSmSCode(loginPhoneNumber.getText().toString().trim());
                break;
        }
    }

    /**
     * Hides the verification-way row while the voice request is in flight; errorGetSmsCode or the
     * countdown's end brings it back. With no stored mobile nothing is requested and the row stays
     * hidden.
     */
    private void getVmsCode() {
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
     * Disables submit while the request runs; the presenter answers through startGetSmsCode and
     * then errorGetSmsCode or successGetSmsCode.
     */
    private void setGetCode() {
        uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(false);
        if (loginPhoneNumber != null) {
            loginPhoneNumber.requestFocus();
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            presenter.getSmsCode(UserManager.getInstance().getUserInfo().getMobile());
        }
    }

    @Override
    public void startGetSmsCode() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void errorGetSmsCode(String errorMsg) {
        hidePbDialog();
        // Undoes what the request handlers changed: the row returns when isSmsWay is true, and
        // submit follows the field, e.g. a code typed before a failed resend leaves submit
        // enabled, an empty field leaves it disabled.
        login_swtich_verityway.setVisibility(isSmsWay ? View.VISIBLE : View.GONE);
        uLogoutBtn.setBackground(getResources().getDrawable(loginPhoneNumber.length() >= 1 ? R.drawable.btn_comm_orange : R.drawable.btn_comm_orange_unpressed));
        uLogoutBtn.setEnabled(loginPhoneNumber.length() >= 1);
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }

    @Override
    public void successGetSmsCode(boolean isVms) {
        hidePbDialog();
        // Clearing the field fires the watcher, which disables submit until the new code is typed.
        loginPhoneNumber.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(loginPhoneNumber, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        //验证码倒计时，结束后恢复获取按钮
        CountDownButtonHelper button = new CountDownButtonHelper(getCode, 60, 1);
        // The update is posted to the UI thread and skipped once unbind has cleared the views.
        // Submit is recomputed from the field length, so a code typed during the countdown stays
        // submittable.
        button.setOnFinishListener(() -> {
            if (login_swtich_verityway != null) {
                runOnUiThread(() -> {
                    login_swtich_verityway.setVisibility(isSmsWay ? View.VISIBLE : View.GONE);
                    getCode.setVisibility(View.VISIBLE);
                    getCode.setText("重新获取验证码");
                    uLogoutBtn.setBackground(getResources().getDrawable(loginPhoneNumber.length() >= 1 ? R.drawable.btn_comm_orange : R.drawable.btn_comm_orange_unpressed));
                    uLogoutBtn.setEnabled(loginPhoneNumber.length() >= 1);
                });
            }
        });
        button.start();
    }

    @Override
    public void getCheckSmSCodeStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getCheckSmSCodeSuccess() {
        hidePbDialog();
        // Finishing after starting the next screen keeps this one out of the back stack.
        ViewUiManager.getInstance().goUpdateBindPhoneActivity(getActivity());
        finish();
    }

    @Override
    public void getCheckSmSCodeError(String errorMsg) {
        // Field and countdown are left untouched so the user can correct the code and submit
        // again.
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }
}
