/*
 * Final input step of account cancellation: the user proves ownership with either a password or an
 * SMS code, depending on whether the current user has a mobile number. After the local checks
 * pass, a confirmation dialog shows the duty tip from the previous step. Confirming it sends a
 * cancelAccountRequest through the presenter. A successful response's success tip and state go on
 * to TheCancellationActivity4. Requesting an SMS code starts a countdown on the code button, which
 * onDestroy cancels.
 */
package com.renveno.game.view.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.renveno.game.bean.request.cancelAccountRequest;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.TheCancellationContract;
import com.renveno.game.presenter.TheCancellationPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.widget.dialog.CommonDialog2;

public class TheCancellationActivity3 extends BaseMVPActivity<TheCancellationPresenter> implements TheCancellationContract.View {


    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.account)
    public TextView account;
    //密码
    @BindView(R.id.zhuxiao_pwd)
    public EditText zhuxiaoPwd;
    @BindView(R.id.up_num_bind_code_edit)
    public EditText upNumBindCodeEdit;
    @BindView(R.id.up_num_bind_code_btn)
    public Button upNumBindCodeBtn;
    @BindView(R.id.getCodeLinear)
    public LinearLayout getCodeLinear;
    @BindView(R.id.next)
    public Button next;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        setActionBarTitleDefault("账号安全");

        // Passed from TheCancellationActivity2 and shown as the body of the confirmation dialog.
        cancelDutyTip = getIntent().getStringExtra("cancelDutyTip");

        // An empty or missing mobile number selects password mode and shows the user id. Otherwise
        // SMS mode shows the mobile number. onClicked repeats the same test, so the input it
        // checks is the one shown here.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            zhuxiaoPwd.setVisibility(View.VISIBLE);
            getCodeLinear.setVisibility(View.GONE);
            name.setText("当前用户账号：");
            account.setText(UserManager.getInstance().getUserInfo().getId());
        } else {
            name.setText("验证当前绑定手机号：");
            account.setText(UserManager.getInstance().getUserInfo().getMobile());
            getCodeLinear.setVisibility(View.VISIBLE);
            zhuxiaoPwd.setVisibility(View.GONE);
        }
    }


    //申请注销账号
    @Override
    public void getCancelAccountSuccess(CancellationResponse baseResponse) {
        hidePbDialog();
        Bundle b = new Bundle();
        // The fourth screen gets the server's success tip and state flag, and then this screen
        // finishes.
        b.putString("data", baseResponse.getSuccessTip());
        b.putBoolean("state", baseResponse.isState());
        baseStartActivity(TheCancellationActivity4.class, b);
        finish();
    }

    @Override
    public void getCancelAccountTipStart() {
        showPbDialog(R.string.waitting);
    }

    public CancelAccountTipBean tipBean;

    @Override
    public void getCancelAccountTipSuccess(CancelAccountTipBean baseResponse) {
        hidePbDialog();
        tipBean = baseResponse;

    }

    @Override
    public void getCancelAccountTipError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getApplicationContext(), error);
    }

    //获取短信验证码(短信验证)
    @Override
    public void startGetSmsCode() {
        showPbDialog(R.string.waitting);
    }

    /**
     * Null until the first successful code request, and created anew on each later one.
     */
    public CountDownButtonHelper countDownButtonHelper;

    @Override
    public void successGetSmsCode(boolean baseResponse) {
        hidePbDialog();
        // Clears any earlier code so the new one is typed into an empty field, then raises the
        // keyboard on that field.
        upNumBindCodeEdit.setText("");


        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(upNumBindCodeEdit, InputMethodManager.SHOW_FORCED);
        // 两个参数一个是显示一个是隐藏
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


        // The countdown starts only after the server has accepted the code request, not when the
        // button is pressed. When it finishes, the button is shown again with resend text, and
        // that update is posted to the UI thread.
        countDownButtonHelper = new CountDownButtonHelper(upNumBindCodeBtn, 60, 1);
        countDownButtonHelper.setOnFinishListener(() -> runOnUiThread(() -> {
            upNumBindCodeBtn.setVisibility(View.VISIBLE);
            upNumBindCodeBtn.setText("重新获取验证码");
        }));
        countDownButtonHelper.start();

    }

    @Override
    public void errorGetSmsCode(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getApplicationContext(), error);
    }

    @Override
    public TheCancellationPresenter createPresenter() {
        return new TheCancellationPresenter();
    }

    //权限义务告知
    public String cancelDutyTip;

    @OnClick({R.id.next, R.id.up_num_bind_code_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
                    // The trimmed password is captured here, so edits made while the dialog is
                    // open are not sent.
                    String pwd = zhuxiaoPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        BaseProvider.provideToast().show(getActivity(), "请输入密码");
                        return;
                    }
                    // Nothing is sent until the dialog's button is pressed. Closing the dialog
                    // sends nothing.
                    SProvider.provideSDialog().openCommonDialog2(this, cancelDutyTip, new CommonDialog2.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog) {
                            cancelAccountRequest request = new cancelAccountRequest();
                            request.setPassword(pwd);
                            presenter.getCancelAccount(request);

                        }

                        @Override
                        public void onClose(Dialog dialog) {

                        }
                    });
                } else {
                    if (TextUtils.isEmpty(upNumBindCodeEdit.getText().toString().trim())) {
                        BaseProvider.provideToast().show(getActivity(), "请输入验证码");
                        return;
                    }
                    SProvider.provideSDialog().openCommonDialog2(this, cancelDutyTip, new CommonDialog2.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog) {
                            cancelAccountRequest request = new cancelAccountRequest();
                            // Unlike in the password branch, the code is read again when the
                            // dialog is confirmed, so the latest field contents are sent.
                            request.setCode(upNumBindCodeEdit.getText().toString().trim());
                            presenter.getCancelAccount(request);
                        }

                        @Override
                        public void onClose(Dialog dialog) {

                        }
                    });
                }
                break;
            case R.id.up_num_bind_code_btn:
                // Sends the mobile number stored for the user, not anything the user typed.
                presenter.getSmsCode(UserManager.getInstance().getUserInfo().getMobile());
                break;
        }
    }

    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.activity_cancellation3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only once a code has been sent. Cancelling it here stops the countdown
        // after the screen is destroyed.
        if (null != countDownButtonHelper)
            countDownButtonHelper.cancel();
    }
}
