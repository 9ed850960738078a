/*
 * Screen for setting a login password. It gets a code from the launching intent and stores it in a
 * reusable request. When the confirm button is clicked, the two entries are checked in turn and
 * the password pair is added to the request before it goes to the presenter. On success it stops
 * and removes every download task, logs the user out and closes.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.ModifyPasswordRequest;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.BindUserPwdContract;
import com.renveno.game.presenter.BindUserPwdPresenter;
import com.renveno.game.utils.StatusBarUtil;

public class BindUserPwdActivity extends BaseMVPActivity<BindUserPwdPresenter> implements BindUserPwdContract.View {
    @BindView(R.id.bind_tip)
    public TextView bindTip;
    @BindView(R.id.pwd)
    public EditText pwd;
    @BindView(R.id.newpwd)
    public EditText newpwd;
    @BindView(R.id.up_num_bind_ok_btn)
    public Button upNumBindOkBtn;


    /**
     * Filled in two steps: the code during setup, then the passwords on each valid confirm click.
     */
    public ModifyPasswordRequest request = new ModifyPasswordRequest();


    @OnClick({R.id.up_num_bind_ok_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.up_num_bind_ok_btn:
                // Checks stop at the first failure in this order: first entry empty, second entry
                // empty, mismatch, format; all compare trimmed text.
                if (TextUtils.isEmpty(pwd.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(newpwd.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请再次输入密码");
                    return;
                }
                if (!newpwd.getText().toString().trim().equals(pwd.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "2次密码不一致");
                    return;
                }
                // Needs 6 to 16 ASCII letters or digits and not all of one kind: "abc123" passes,
                // while "123456", "abcdef" and "ab1" fail.
                if (!pwd.getText().toString().trim().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                    BaseProvider.provideToast().show(getActivity(), "密码必须是数字+字母组合");
                    return;
                }

                request.setPassword(pwd.getText().toString().trim());
                request.setPassword2(newpwd.getText().toString().trim());
                presenter.getModifyPassword(request);
                break;
        }
    }


    @Override
    public int returnLayoutID() {
        return R.layout.activity_binduserpwd;
    }


    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        // The extra named "code" is read once here; if it is absent the request carries null.
        request.setCode(getIntent().getStringExtra("code"));
        setActionBarTitleDefault("设置登录密码");
    }


    @Override
    public BindUserPwdPresenter createPresenter() {
        return new BindUserPwdPresenter();
    }


    @Override
    public void getModifyPasswordError(String e) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), e);
    }

    @Override
    public void getModifyPasswordStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * The response flag is not read; any success callback clears the downloads, logs out and
     * finishes.
     */
    @Override
    public void getModifyPasswordSuccess(boolean response) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "设置成功");
        Aria.download(this).stopAllTask();//停止全部下载
        // The true argument also removes the task records, not just stops them, so nothing resumes
        // after logout.
        Aria.download(this).removeAllTask(true);//停止全部下载并移除全部任务
        UserManager.getInstance().logout(getActivity());
        BaseProvider.provideToast().show(getActivity(), "退出成功");
        finish();
    }
}
