/*
 * Shows the outcome of an account cancellation. It renders an HTML string passed in the launching
 * intent and, based on a boolean "state" extra, shows a success or failure icon and message. On
 * success it also posts a TheCancellationEvent over KRxBus, stops and removes all Aria download
 * tasks, and logs the user out through UserManager. It implements the shared cancellation view
 * contract, but the SMS-code and cancel-account callbacks are empty here. Only the tip callbacks
 * act, by showing or hiding the progress dialog.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;
import com.renveno.game.bean.rxbus.TheCancellationEvent;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.TheCancellationContract;
import com.renveno.game.presenter.TheCancellationPresenter;
import com.renveno.game.utils.StatusBarUtil;

public class TheCancellationActivity4 extends BaseMVPActivity<TheCancellationPresenter> implements TheCancellationContract.View {
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.message)
    public TextView message;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {


        setActionBarTitleDefault("注销账号结果");


        // The extra defaults to false, so an intent without "state" takes the failure branch.
        boolean state = getIntent().getBooleanExtra("state", false);
        String content = getIntent().getStringExtra("data");

        // The string is passed as inline HTML with a null base URL, so it is rendered as given
        // rather than loaded from a URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        if (state) {

            icon.setImageResource(R.drawable.zhuxiaozhanghao);
            KRxBus.post(new TheCancellationEvent());
            message.setText("注销成功");

            // Download tasks are first stopped and then removed, both before the logout call
            // below.
            Aria.download(this).stopAllTask();
            Aria.download(this).removeAllTask(true);
            UserManager.getInstance().logout(getActivity());


        } else {
            icon.setImageResource(R.drawable.zhuxiaoshibai);
            message.setText("注销失败");

        }

    }

    @Override
    public TheCancellationPresenter createPresenter() {
        return new TheCancellationPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated TheCancellationActivity4_ViewBinding,
        // which searches the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int returnLayoutID() {
        // Switches the status bar to dark text as a side effect of returning the layout id.
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.activity_cancellation4;
    }

    @Override
    public void startGetSmsCode() {

    }

    @Override
    public void successGetSmsCode(boolean b) {

    }

    @Override
    public void errorGetSmsCode(String s) {

    }

    @Override
    public void getCancelAccountTipStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getCancelAccountTipSuccess(CancelAccountTipBean tipBean) {
        hidePbDialog();
    }

    @Override
    public void getCancelAccountTipError(String message) {
        hidePbDialog();

        // The toast is shown with the application context, not this activity.
        BaseProvider.provideToast().show(getApplicationContext(), message);
    }

    @Override
    public void getCancelAccountSuccess(CancellationResponse response) {

    }
}
