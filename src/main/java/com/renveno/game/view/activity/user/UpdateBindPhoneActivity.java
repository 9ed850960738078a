/*
 * Lets the user bind a new phone number by requesting an SMS code and then submitting the number
 * with that code. onClicked validates the phone field, then calls the presenter's getSmsCode or
 * getBindMobile. The presenter reports back through the start, success and error callbacks, which
 * show or hide the progress dialog and show toasts. The confirm button follows the code field: a
 * text watcher enables it when a code is typed, and requesting a code disables it. The SMS error
 * path and the end of the countdown then set it again from the code length. A successful bind
 * closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.validate.core.KValidator;
import com.comm.lib.validate.rule.PhoneRule;
import com.comm.lib.view.base.BaseMVPActivity;
import com.comm.lib.view.widgets.CountDownButtonHelper;
import com.renveno.game.R;
import com.renveno.game.contract.UpdateBindPhoneContract;
import com.renveno.game.presenter.UpdateBindPhonePresenter;
import com.renveno.game.utils.StatusBarUtil;

public class UpdateBindPhoneActivity extends BaseMVPActivity<UpdateBindPhonePresenter> implements UpdateBindPhoneContract.View {
    @BindView(R.id.top_bar_back_img)
    public ImageView topBarBackImg;
    @BindView(R.id.top_bar_title)
    public TextView topBarTitle;
    @BindView(R.id.unbind_tip)
    public TextView unbindTip;
    @BindView(R.id.up_num_c_tv)
    public TextView upNumCTv;
    @BindView(R.id.up_num_unbind_code_edit)
    public EditText upNumUnbindCodeEdit;
    @BindView(R.id.up_num_unbind_code_btn)
    public Button upNumUnbindCodeBtn;
    @BindView(R.id.up_num_tip2)
    public TextView upNumTip2;
    @BindView(R.id.up_num_voice_tv)
    public TextView upNumVoiceTv;
    @BindView(R.id.up_num_unbind_ok_btn)
    public Button upNumUnbindOkBtn;
    @BindView(R.id.up_num_unbind_parent)
    public ConstraintLayout upNumUnbindParent;
    @BindView(R.id.bind_tip)
    public TextView bindTip;
    @BindView(R.id.up_num_bind_phone_edit)
    public EditText upNumBindPhoneEdit;
    @BindView(R.id.up_num_bind_code_edit)
    public EditText upNumBindCodeEdit;
    @BindView(R.id.up_num_bind_code_btn)
    public Button upNumBindCodeBtn;
    @BindView(R.id.up_num_tip3)
    public TextView upNumTip3;
    @BindView(R.id.up_num_voice2_tv)
    public TextView upNumVoice2Tv;
    @BindView(R.id.up_num_bind_ok_btn)
    public Button upNumBindOkBtn;
    @BindView(R.id.up_num_bind_parent)
    public ConstraintLayout upNumBindParent;
    @BindView(R.id.login_swtich_verityway)
    public LinearLayout login_swtich_verityway;

    private boolean isSmsWay = true;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Confirm starts disabled; only the watcher below or the SMS callbacks turn it back on.
        upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        upNumBindOkBtn.setEnabled(false);
        upNumBindPhoneEdit.requestFocus();
        upNumBindCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, so a single space enables confirm; the click path then
                // trims it and shows the enter-code toast instead of submitting.
                if (s.toString().length() >= 1) {
                    upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange));
                    upNumBindOkBtn.setEnabled(true);
                } else {
                    upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
                    upNumBindOkBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public UpdateBindPhonePresenter createPresenter() {
        return new UpdateBindPhonePresenter();
    }

    @OnClick
    public void onClicked(View view) {
        // Both buttons reach this handler through the generated binding, so the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.up_num_bind_code_btn:
                // KValidator gets the phone rule, wrapped with the invalid-phone message, and the
                // action to run afterwards, here setGetCode.
                KValidator.validate(
                        () -> PhoneRule.isPhone(upNumBindPhoneEdit, true).wrap(R.string.error_phone_invalid),
                        b -> setGetCode()
                );
                break;
            case R.id.up_num_bind_ok_btn:
                KValidator.validate(
                        () -> PhoneRule.isPhone(upNumBindPhoneEdit, true).wrap(R.string.error_phone_invalid),
                        b -> {
                            // Checked inside the validator's callback; because the text is
                            // trimmed, a code of only spaces counts as empty and no request is
                            // sent.
                            if (TextUtils.isEmpty(upNumBindCodeEdit.getText().toString().trim())) {
                                BaseProvider.provideToast().show(this, "请输入验证码");
                            } else {
                                // Both values are trimmed so spaces typed around the number or the
                                // code are not sent.
                                presenter.getBindMobile(upNumBindPhoneEdit.getText().toString().trim(), upNumBindCodeEdit.getText().toString().trim());
                            }
                        }
                );

                break;
        }
    }

    /**
     * Disables confirm while a code is being requested; errorGetSmsCode or the countdown's finish
     * listener enable it again based on the code field.
     */
    private void setGetCode() {
        upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
        upNumBindOkBtn.setEnabled(false);
        presenter.getSmsCode(upNumBindPhoneEdit.getText().toString().trim());
    }

    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // The back listener simply finishes the activity.
        setActionBarTitleDefault("绑定手机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
        return R.layout.activity_update_phone_number;
    }

    @Override
    public void startGetSmsCode() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void successGetSmsCode(boolean isSuccess) {

        hidePbDialog();
        // Clearing the code field fires the text watcher with an empty string, which disables
        // confirm until a new code is typed.
        upNumBindCodeEdit.setText("");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示或者隐藏输入法
        imm.showSoftInput(upNumBindCodeEdit, InputMethodManager.SHOW_FORCED);
        // Together with showSoftInput, this brings up the keyboard for the code field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


        // The helper takes over upNumBindCodeBtn until its finish listener below restores the
        // button.
        CountDownButtonHelper helper = new CountDownButtonHelper(upNumBindCodeBtn, 60, 1);
        helper.setOnFinishListener(() -> {
            // Skips the reset when the bound field is null, as it is once the view binding has
            // been unbound.
            if (login_swtich_verityway != null) {
                // Wrapped in runOnUiThread because the block changes views, which must be done on
                // the main thread.
                runOnUiThread(() -> {

                    upNumBindCodeBtn.setVisibility(View.VISIBLE);
                    // Relabels the button for a repeat request now that the countdown has ended.
                    upNumBindCodeBtn.setText("重新获取验证码");
                    // When the countdown ends, confirm is enabled only if a code has been typed.
                    upNumBindOkBtn.setBackground(getResources().getDrawable(upNumBindCodeEdit.length() >= 1 ? R.drawable.btn_comm_orange : R.drawable.btn_comm_orange_unpressed));
                    upNumBindOkBtn.setEnabled(upNumBindCodeEdit.length() >= 1);
                });
            }
        });
        helper.start();


    }

    @Override
    public void errorGetSmsCode(String smsMessage) {

        hidePbDialog();
        // Sets confirm from the code field because setGetCode disabled it. For example, with "123"
        // already typed it is enabled again; with an empty field it stays off.
        upNumBindOkBtn.setBackground(getResources().getDrawable(upNumBindCodeEdit.length() >= 1 ? R.drawable.btn_comm_orange : R.drawable.btn_comm_orange_unpressed));
        upNumBindOkBtn.setEnabled(upNumBindCodeEdit.length() >= 1);

        BaseProvider.provideToast().show(getActivity(), smsMessage);
    }

    @Override
    public void getBindMobileStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getBindMobileSuccess() {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "修改成功");
        // The screen closes right after the success toast.
        finish();
    }

    @Override
    public void getBindMobileError(String message) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), message);
    }


}
