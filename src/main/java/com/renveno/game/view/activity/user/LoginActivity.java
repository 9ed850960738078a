/*
 * Runs a login screen with three tab panels: phone number with SMS or voice code, account with
 * password, and registration under an account id the presenter supplies. The static enter methods
 * either open the screen directly or first try one-tap number login through
 * JiGuangJVerificationInterfaceManager; if that reports an error they fall back to opening the
 * screen. Clicks are checked locally and then passed to LoginPresenter. The presenter answers
 * through the LoginContract.View callbacks, which show or hide the progress dialog and update the
 * views. Phone-code login first goes through LoginActivityPermissionsDispatcher for
 * READ_PHONE_STATE, and the login request is sent whether that permission is granted or denied.
 * The boolean type read from the intent decides whether a successful phone login also posts
 * GameAuthLoginSDKEvent.
 */
package com.renveno.game.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.validate.core.KValidator;
import com.comm.lib.validate.rule.PhoneRule;
import com.comm.lib.view.base.BaseMVPActivity;
import com.comm.lib.view.widgets.CountDownButtonHelper;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.GameAuthLoginEvent;
import com.renveno.game.bean.rxbus.GameAuthLoginSDKEvent;
import com.renveno.game.bean.rxbus.LoginEvent;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.JiGuangJVerificationInterfaceManager;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.PermissionIntervalChecker;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.LoginContract;
import com.renveno.game.event.IJIGuangGetPhoneListener;
import com.renveno.game.presenter.LoginPresenter;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.hybrid.JumpUtils;
import com.renveno.game.view.widget.dialog.CommonDialog;

import permissions.dispatcher.PermissionUtils;

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_phone_number)
    public EditText loginPhoneNumber;

    @BindView(R.id.login_phone_number_cleanup)
    public ImageView loginPhoneNumberCleanup;

    @BindView(R.id.login_confirm)
    public Button loginConfirm;
    @BindView(R.id.up_num_bind_code_edit)
    public EditText upNumBindCodeEdit;
    @BindView(R.id.up_num_bind_code_btn)
    public Button upNumBindCodeBtn;
    @BindView(R.id.login_user_privacy)
    public TextView loginUserPrivacy;
    @BindView(R.id.login_agreement_service)
    public TextView loginAgreementService;
    @BindView(R.id.login_swtich_verityway)
    public LinearLayout loginSwtichVerityway;
    @BindView(R.id.login_forget_pwd)
    public TextView loginForgetPwd;


    public boolean type;
    @BindView(R.id.tab1)
    public TextView tab1;
    @BindView(R.id.tab2)
    public TextView tab2;
    @BindView(R.id.tab3)
    public TextView tab3;
    @BindView(R.id.tabView1)
    public View tabView1;
    @BindView(R.id.tabView2)
    public View tabView2;
    @BindView(R.id.tabView3)
    public View tabView3;
    @BindView(R.id.phoneLogin)
    public LinearLayout phoneLogin;
    @BindView(R.id.account_login)
    public LinearLayout zhanghaoLogin;
    @BindView(R.id.register)
    public LinearLayout zhuce;
    @BindView(R.id.zhanghao)
    public TextView zhanghao;
    @BindView(R.id.zhuce_pwd)
    public EditText zhuce_pwd;
    @BindView(R.id.login_zhuce)
    public Button login_zhuce;
    @BindView(R.id.kuaisudenglu_zh)
    public TextView kuaisudenglu_zh;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.login_zh)
    public EditText login_zh;
    @BindView(R.id.login_zh_mima)
    public EditText login_zh_mima;

    /**
     * 调用公共登录页面
     *
     * @param context
     * @param isJPush
     */
    public static void enter(Context context, boolean isJPush) {
        // Without one-tap login the screen opens with no "type" extra, so the activity's type
        // reads false.
        if (!isJPush) {
            context.startActivity(new Intent(context, ViewUiManager.getInstance().goLoginActivity()));
            return;
        }
        // The listener shows the progress dialog on Start and hides it on Success, Error and
        // Finish. On Success it logs in with the returned number and posts LoginEvent. On Error it
        // calls enter(context, false), so a failed one-tap attempt still ends on the login screen.
        IJIGuangGetPhoneListener iJGuParamEnterListener = new IJIGuangGetPhoneListener() {
            @Override
            public void Start() {
                SProvider.provideSDialog().showPbDialog(context, R.string.waitting);
            }

            @Override
            public void Success(String phone) {
                SProvider.provideSDialog().hidePbDialog();
                // Always passes isLogin false here, which matches the false type used by the
                // fallback path.
                OthersModelImpl.getInstance().getOneMobileLogin(context, phone, false);
                KRxBus.post(new LoginEvent());
            }

            @Override
            public void Error(String code) {
                SProvider.provideSDialog().hidePbDialog();
                enter(context, false);
            }

            @Override
            public void Finish() {
                SProvider.provideSDialog().hidePbDialog();
            }
        };
        JiGuangJVerificationInterfaceManager.getInstance().getJGToken(context, iJGuParamEnterListener);

    }

    /**
     * 调用公共登录页面
     *
     * @param context
     * @param isJPush
     */
    public static void enter(Context context, boolean isJPush, boolean isLogin) {
        // Same flow as the two-argument version, but isLogin travels as the "type" extra on the
        // direct path.
        if (!isJPush) {
            Intent intent = new Intent(context, ViewUiManager.getInstance().goLoginActivity());
            intent.putExtra("type", isLogin);
            context.startActivity(intent);
            return;
        }
        IJIGuangGetPhoneListener iJGuParamEnterListener = new IJIGuangGetPhoneListener() {
            @Override
            public void Start() {
                SProvider.provideSDialog().showPbDialog(context, R.string.waitting);
            }

            @Override
            public void Success(String phone) {
                SProvider.provideSDialog().hidePbDialog();
                OthersModelImpl.getInstance().getOneMobileLogin(context, phone, isLogin);
                KRxBus.post(new LoginEvent());
            }

            @Override
            public void Error(String code) {
                SProvider.provideSDialog().hidePbDialog();
                // The fallback keeps isLogin, so the screen opened after a failed one-tap attempt
                // gets the same type.
                enter(context, false, isLogin);
            }

            @Override
            public void Finish() {
                SProvider.provideSDialog().hidePbDialog();
            }
        };
        JiGuangJVerificationInterfaceManager.getInstance().getJGToken(context, iJGuParamEnterListener);

    }

    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.activity_login;
    }


    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        hideActionBar();

        // Defaults to false when the caller did not put a "type" extra.
        type = getIntent().getBooleanExtra("type", false);
        loginPhoneNumber.requestFocus();


        // Uses the same colours as Tab1, but only sets the phone panel visible. The account and
        // register panels keep whatever visibility the layout gives them.
        tab1.setTextColor(Color.parseColor("#333333"));
        tabView1.setBackgroundColor(Color.parseColor("#FF8035"));
        tab2.setTextColor(Color.parseColor("#999999"));
        tabView2.setBackgroundColor(Color.parseColor("#ffffff"));
        tab3.setTextColor(Color.parseColor("#999999"));
        tabView3.setBackgroundColor(Color.parseColor("#ffffff"));

        phoneLogin.setVisibility(View.VISIBLE);

        loginAgreementService.setText("《" + "平台用户服务协议" + "》");
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.kuaisudenglu, R.id.zhuce_kuaisudenglu, R.id.login_zhuce, R.id.kuaisudenglu_zh,
            R.id.login_zh_btn, R.id.login_phone_number_cleanup, R.id.login_agreement_service,
            R.id.login_confirm, R.id.up_num_bind_code_btn, R.id.up_num_voice2_tv,
            R.id.login_user_privacy, R.id.login_forget_pwd})
    public void onViewClicked(View view) {
        // ac is taken once here; the login_agreement_service case relies on it without fetching it
        // again.
        Activity ac = getActivity();
        switch (view.getId()) {
            case R.id.login_zhuce:
                // Registration checks run in order and stop at the first failure: agreement
                // checkbox, non-empty password, trimmed length 6–16, then the character rule.
                if (!checkbox.isChecked()) {
                    BaseProvider.provideToast().show(getActivity(), "请先同意注册协议");
                    return;
                }
                if (TextUtils.isEmpty(zhuce_pwd.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入密码");
                    return;
                }
                if (zhuce_pwd.getText().toString().trim().length() < 6 || zhuce_pwd.getText().toString().trim().length() > 16) {
                    BaseProvider.provideToast().show(getActivity(), "请输入6-16位的密码");
                    return;
                }
                // The regex needs 6–16 ASCII letters or digits that are neither all digits nor all
                // letters. For example, "abc123" passes, while "123456", "abcdef" and "abc12!" are
                // rejected.
                if (zhuce_pwd.getText().toString().trim().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                    // The account name is whatever getuid put into zhanghao after Tab3 asked the
                    // presenter, sent untrimmed; the password is sent trimmed.
                    presenter.getUidRegister(zhanghao.getText().toString(), zhuce_pwd.getText().toString().trim());
                } else {
                    BaseProvider.provideToast().show(getActivity(), "密码必须是数字+字母组合");
                    return;
                }
                break;
            case R.id.login_zh_btn:
                if (TextUtils.isEmpty(login_zh.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(login_zh_mima.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入密码");
                    return;
                }
                presenter.getUidLogin(login_zh.getText().toString().trim(), login_zh_mima.getText().toString().trim());
                break;
            case R.id.login_forget_pwd:
                ac = getActivity();
                // Opens the customer-service address from ConfigUtils in the in-app browser,
                // titled "客服".
                String o1 = ConfigUtils.getInstance().getCUSTOMER_SERVICE();
                String o2 = "客服";
                JumpUtils.jump2CommBrowserLoadDataActivity2(ac, o2, o1, true);
                break;
            case R.id.kuaisudenglu:
            case R.id.kuaisudenglu_zh:
            case R.id.zhuce_kuaisudenglu:
                // One-tap login is offered only when ApkUtils reports a SIM card, and it passes
                // type through so the SDK-event choice is kept.
                if (ApkUtils.hasSimCard(getActivity())) {
                    enter(getActivity(), true, type);
                } else {
                    BaseProvider.provideToast().show(getActivity(), "当前手机没有SIM卡不能使用一键登录");
                }
                break;
            case R.id.tab1:
                Tab1();
                break;
            case R.id.tab2:
                Tab2();
                break;
            case R.id.tab3:
                Tab3();
                break;
            case R.id.login_confirm:
                // Validates the phone number first. Only on success does the permission step run,
                // which may end in jump2MobileCodeActivity.
                KValidator.validate(
                        () -> PhoneRule.isPhone(loginPhoneNumber, true).wrap(R.string.error_phone_invalid),
                        granted -> {
                            // When the interval checker allows asking and READ_PHONE_STATE is not
                            // held, an explanation dialog is shown first. Otherwise the dispatcher
                            // checks the permission directly and either proceeds or shows the
                            // system request.
                            if (PermissionIntervalChecker.checkReadPhonePermissionInterval() && !PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                                showPermissionDialog();
                            } else {
                                LoginActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(this);
                            }
                        });
                break;
            case R.id.login_phone_number_cleanup:
                loginPhoneNumber.setText("");
                break;
            case R.id.up_num_bind_code_btn:
                // An SMS code is requested only after the phone field passes PhoneRule.
                KValidator.validate(
                        () -> PhoneRule.isPhone(loginPhoneNumber, true).wrap(R.string.error_phone_invalid),
                        granted -> setGetCode());
                break;
            case R.id.up_num_voice2_tv:
                // A voice code is requested only after the same phone validation.
                KValidator.validate(
                        () -> PhoneRule.isPhone(loginPhoneNumber, true).wrap(R.string.error_phone_invalid),
                        granted -> getVmsCode());
                break;
            case R.id.login_user_privacy:
                ac = getActivity();
                JumpUtils.jump2CommBrowserActivity3(ac, "隐私协议", ConfigUtils.getInstance().getPRIVACY_AGREEMENT(), true);
                break;
            case R.id.login_agreement_service:
                // Uses the ac fetched at the top of the method, not a fresh getActivity() call.
                JumpUtils.jump2CommBrowserActivity3(ac, "注册协议", ConfigUtils.getInstance().getSERVICE_AGREEMENT(), true);
                break;
            default:
                break;
        }
    }

    private void setGetCode() {
        presenter.getSmsCode(loginPhoneNumber.getText().toString().trim());
    }

    private void getVmsCode() {
        //获取验证码
        loginSwtichVerityway.setVisibility(View.GONE);
        if (loginPhoneNumber != null) {
            loginPhoneNumber.requestFocus();
        }
        //获取语音验证码
        presenter.getVmsCode(loginPhoneNumber.getText().toString().trim());
    }

    @Override
    public void successGetSmsCode(boolean isMobileLogin) {
        hidePbDialog();
        // Clears any earlier code so the user types the newly sent one.
        upNumBindCodeEdit.setText("");

        // Forces the soft keyboard up so the code can be typed at once.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(upNumBindCodeEdit, InputMethodManager.SHOW_FORCED);
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Counts down on upNumBindCodeBtn with the arguments 60 and 1. When it finishes, the UI
        // thread shows the switch link and the button again and relabels it "重新获取验证码". The update
        // is skipped if loginSwtichVerityway is null.
        CountDownButtonHelper timer = new CountDownButtonHelper(upNumBindCodeBtn, 60, 1);
        timer.setOnFinishListener(() -> {
            if (loginSwtichVerityway != null) {
                runOnUiThread(() -> {
                    loginSwtichVerityway.setVisibility(View.VISIBLE);
                    upNumBindCodeBtn.setVisibility(View.VISIBLE);
                    upNumBindCodeBtn.setText("重新获取验证码");
                });
            }
        });
        timer.start();
    }

    @Override
    public void errorGetSmsCode(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
        hidePbDialog();
    }

    @Override
    public void startGetSmsCode() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void setUpRxBus() {
        // For each LoginEvent a background thread waits 1000 ms, then on the UI thread closes the
        // screen only if UserManager reports a logged-in user. An interrupted sleep is ignored and
        // the check still runs. LoginEvent is posted right after one-tap login starts, so the
        // check is delayed rather than immediate.
        KRxBus.subscribe(this, LoginEvent.class, event -> new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            runOnUiThread(() -> {
                if (UserManager.getInstance().isUserLogined()) {
                    finish();
                }
            });
        }).start());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted every time the activity is destroyed, whether or not a login succeeded.
        KRxBus.post(new GameAuthLoginEvent());
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void getMobileLoginStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getMobileLoginError(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
        hidePbDialog();
    }

    @Override
    public void getMobileLoginSuccess(GameUserResponse authLoginResponse) {
        hidePbDialog();
        // Only screens opened with type true forward the user response as an SDK event; the screen
        // finishes either way.
        if (type) {
            KRxBus.post(new GameAuthLoginSDKEvent(authLoginResponse));
        }
        finish();
    }

    @Override
    public void hiddenSDK() {
        super.hiddenSDK();
        // base_gameGo comes from the base activity; this screen additionally hides it when the
        // base class hides the SDK views.
        base_gameGo.setVisibility(View.GONE);
    }

    /**
     * Each Tab method sets its own tab to #333333 text with a #FF8035 indicator, greys the other
     * two (#999999 text, white indicator) and makes only its own panel visible.
     */
    public void Tab1() {
        tab1.setTextColor(Color.parseColor("#333333"));
        tabView1.setBackgroundColor(Color.parseColor("#FF8035"));
        tab2.setTextColor(Color.parseColor("#999999"));
        tabView2.setBackgroundColor(Color.parseColor("#ffffff"));
        tab3.setTextColor(Color.parseColor("#999999"));
        tabView3.setBackgroundColor(Color.parseColor("#ffffff"));
        phoneLogin.setVisibility(View.VISIBLE);
        zhanghaoLogin.setVisibility(View.GONE);
        zhuce.setVisibility(View.GONE);
    }

    public void Tab2() {
        tab2.setTextColor(Color.parseColor("#333333"));
        tabView2.setBackgroundColor(Color.parseColor("#FF8035"));
        tab1.setTextColor(Color.parseColor("#999999"));
        tabView1.setBackgroundColor(Color.parseColor("#ffffff"));
        tab3.setTextColor(Color.parseColor("#999999"));
        tabView3.setBackgroundColor(Color.parseColor("#ffffff"));
        phoneLogin.setVisibility(View.GONE);
        zhanghaoLogin.setVisibility(View.VISIBLE);
        zhuce.setVisibility(View.GONE);
    }

    public void Tab3() {
        tab3.setTextColor(Color.parseColor("#333333"));
        tabView3.setBackgroundColor(Color.parseColor("#FF8035"));
        tab1.setTextColor(Color.parseColor("#999999"));
        tabView1.setBackgroundColor(Color.parseColor("#ffffff"));
        tab2.setTextColor(Color.parseColor("#999999"));
        tabView2.setBackgroundColor(Color.parseColor("#ffffff"));
        phoneLogin.setVisibility(View.GONE);
        zhanghaoLogin.setVisibility(View.GONE);
        zhuce.setVisibility(View.VISIBLE);
        // Asks for a new account id each time the register tab is selected; the getuid callback
        // fills zhanghao.
        presenter.getuid();
    }

    @Override
    public void getuid(String uid) {
        // Hides the progress dialog, then shows the uid from the presenter as the account name
        // used by registration.
        hidePbDialog();
        zhanghao.setText(uid);
    }

    /**
     * Called by the dispatcher when READ_PHONE_STATE is already held or has just been granted.
     */
    public void hasPermission() {
        jump2MobileCodeActivity();
    }

    private void jump2MobileCodeActivity() {
        // An empty code stops the login with a toast; otherwise the trimmed phone number and code
        // go to the presenter.
        if (TextUtils.isEmpty(upNumBindCodeEdit.getText().toString().trim())) {
            BaseProvider.provideToast().show(getActivity(), "请输入验证码");
            return;
        }
        presenter.getMobileLogin(loginPhoneNumber.getText().toString().trim(),
                upNumBindCodeEdit.getText().toString().trim());
    }

    /**
     * Records the denial time that PermissionIntervalChecker uses to decide when to ask again,
     * then continues the login anyway.
     */
    public void onPermissionDenied() {
        //记录权限拒绝时间
        PermissionIntervalChecker.readPhonePermissionTimeUpdate();
        jump2MobileCodeActivity();
    }

    /**
     * Handled like a plain denial: the time is recorded and the login still proceeds.
     */
    public void onNeverAskAgain() {
        //记录权限拒绝时间
        PermissionIntervalChecker.readPhonePermissionTimeUpdate();
        jump2MobileCodeActivity();
    }

    public void showPermissionDialog() {
        // Both the confirm button and closing the dialog call the dispatcher, so dismissing the
        // explanation still leads to the permission check and then to login.
        SProvider.provideSDialog().openCommonDialog(this, R.mipmap.ic_launcher, "权限提示", "十分手游需要开启电话权限，以完成必要的帐号安全检查。", null, "去开启", new CommonDialog.OnCommonDialogClickListener() {
            @Override
            public void onBtnClick(Dialog Dialog) {
                LoginActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(LoginActivity.this);
            }

            @Override
            public void onClose(Dialog Dialog) {
                LoginActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(LoginActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code and call hasPermission,
        // onNeverAskAgain or onPermissionDenied.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
