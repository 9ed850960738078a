/*
 * Collects a real name and an ID-card number, checks both locally, and submits them through the
 * presenter for real-name certification. The presenter reports back through the three
 * getRealPerson callbacks, which show or hide the progress dialog. On success the activity
 * refetches the user's info before it closes. The check flag, read from the launching intent in
 * returnLayoutID, decides whether a close icon replaces the back icon.
 */
package com.renveno.game.view.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.validate.core.KValidator;
import com.comm.lib.validate.rule.EmptyRule;
import com.comm.lib.validate.rule.IdcardRule;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.realPersonResponse;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.contract.RealNameCertificationContract;
import com.renveno.game.event.IUserInfoDataListener;
import com.renveno.game.presenter.RealNameCertificationPresenter;
import com.renveno.game.utils.StatusBarUtil;

public class RealNameCertificationActivity extends BaseMVPActivity<RealNameCertificationPresenter> implements RealNameCertificationContract.View {

    @BindView(R.id.cer_v1)
    public View cerV1;
    @BindView(R.id.cer_tip_tv)
    public TextView cerTipTv;
    @BindView(R.id.cer_name_edit)
    public EditText cerNameEdit;
    @BindView(R.id.cer_card_id_edit)
    public EditText cerCardIdEdit;
    @BindView(R.id.cer_ok_btn)
    public Button cerOkBtn;
    @BindView(R.id.cer_tip_tv2)
    public TextView cerTipTv2;
    @BindView(R.id.cer_tip_content)
    public TextView cer_tip_content;
    @BindView(R.id.shaohouzaishuo)
    public Button shaohouzaishuo;

    public boolean check = false;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Puts the platform name into the placeholder of the tip-content string resource.
        cer_tip_content.setText(getResources().getString(R.string.cer_tip_content, "示例平台"));
        if (!check) {
            // The null check skips the icon swap when no back view is available, instead of
            // crashing.
            if (null != getBack()) {
                getBack().setImageResource(R.drawable.ic_title_close_gray);
            }
        }
    }

    @Override
    public RealNameCertificationPresenter createPresenter() {
        return new RealNameCertificationPresenter();
    }


    @Override
    public void getRealPersonError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void getRealPersonStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getRealPersonSuccess(realPersonResponse baseResponse) {
        hidePbDialog();
        // Certification has already succeeded at this point, so the user info is refetched. The
        // error and success branches show the same success toast and close the screen, so a failed
        // refresh does not undo the result.
        OthersModelImpl.getInstance().getUserInfoData(new IUserInfoDataListener() {
            @Override
            public void Error() {
                hidePbDialog();
                BaseProvider.provideToast().show(getActivity(), "认证成功");
                finish();
            }

            @Override
            public void Start() {
                showPbDialog(R.string.waitting);
            }

            @Override
            public void Success() {
                hidePbDialog();
                BaseProvider.provideToast().show(getActivity(), "认证成功");
                finish();
            }
        });


    }

    @OnClick({R.id.cer_ok_btn, R.id.shaohouzaishuo})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.shaohouzaishuo:
                finish();
                break;
            case R.id.cer_ok_btn:
                // The name must not be empty and the ID number must pass the ID-card rule. Each
                // rule is tied to the hint string shown when it fails. Both values are trimmed
                // before they go to the presenter.
                KValidator.validate(() -> {
                    EmptyRule.notEmpty(cerNameEdit, true).wrap(R.string.hint_please_input_realname);
                    IdcardRule.isIdCard(cerCardIdEdit, true).wrap(R.string.hint_please_input_right_idcard);
                }, isPass -> {
                    presenter.getRealPerson(cerNameEdit.getText().toString().trim(), cerCardIdEdit.getText().toString().trim());
                });
                break;
        }
    }

    /*
     * 初始化布局
     * */
    @Override
    public int returnLayoutID() {
        check = getIntent().getBooleanExtra("check", false);
        StatusBarUtil.statusBarBlackTextColor(this);
        // The title bar's own back listener just finishes the screen, the same as the
        // shaohouzaishuo button does.
        setActionBarTitleDefault("实名认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
        return R.layout.activity_real_name_certification;
    }
}
