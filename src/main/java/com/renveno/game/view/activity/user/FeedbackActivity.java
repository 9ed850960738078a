/*
 * Collects a feedback text, checks it, and passes it to the presenter, which answers through the
 * three view callbacks at the bottom. Submit clicks arrive through the generated binding and run
 * two checks on the trimmed text before calling the presenter. The callbacks show a progress
 * dialog at the start. On success they toast and close the screen; on error they toast the message
 * and keep the screen open.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.contract.FeedbackContract;
import com.renveno.game.presenter.FeedbackPresenter;
import com.renveno.game.utils.StatusBarUtil;

public class FeedbackActivity extends BaseMVPActivity<FeedbackPresenter> implements FeedbackContract.View {

    /**
     * Assigned by the generated binding when the view is bound and set back to null by its unbind,
     * so it must not be used after unbinding.
     */
    @BindView(R.id.feedback_content)
    public EditText feedbackContent;
    @BindView(R.id.feedback_submit)
    public Button feedbackSubmit;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("建议反馈");
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @OnClick({R.id.feedback_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_submit:
                // Trimming first means input made only of spaces or line breaks counts as empty,
                // so it never reaches the presenter.
                if (TextUtils.isEmpty(feedbackContent.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入反馈内容");
                    return;
                }
                // The limit applies to the trimmed text, so 195 characters padded with 10 spaces
                // (205 in total) still passes, while 201 non-blank characters are rejected.
                if (feedbackContent.getText().toString().trim().length() > 200) {
                    BaseProvider.provideToast().show(getActivity(), "反馈内容不能超过200字");
                    return;
                }
                // The same trimmed text that passed both checks is what gets sent.
                presenter.getFeedBack(feedbackContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getFeedBackStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getFeedBackSuccess() {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "反馈成功");
        finish();
    }

    @Override
    public void getFeedBackError(String error) {
        // The screen stays open with the text still in place, so the user can edit it and submit
        // again.
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }
}
