package com.renveno.game.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.comm.lib.app.AppManager;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseActivity;
import com.renveno.game.R;
import com.renveno.game.bean.rxbus.GameAuthLoginEvent;
import com.renveno.game.bean.rxbus.GameAuthLoginSDKEvent;
import com.renveno.game.comm.UserManager;
import com.renveno.game.utils.StatusBarUtil;

public class GameAuthLoginActivity extends BaseActivity {

    public String action;

    private String userPackageName;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_gameauthlogin;
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        Uri data = getIntent().getData();
        String type = data.getQueryParameter("type");
        String user_package_name = data.getQueryParameter("user_package_name");
        action = data.getQueryParameter("action");
        userPackageName = user_package_name;

        if (UserManager.getInstance().isUserLogined()) {
            Intent intent = new Intent();
            intent.setAction(action);
            // Setting the package limits delivery of the broadcast to the requesting app.
            intent.setPackage(userPackageName);
            intent.putExtra("type", true);
            intent.putExtra("token", UserManager.getInstance().getUserInfo().getToken());
            // The "app_pkg" extra carries the user's id, not a package name.
            intent.putExtra("app_pkg", UserManager.getInstance().getUserInfo().getId());
            sendBroadcast(intent);
            finish();
            AppManager.getInstance().exitApp();
        } else {
            LoginActivity.enter(getActivity(), true, true);
        }
    }

    @Override
    public void setUpRxBus() {
        // Each handler posts its work to the main thread handler, so the broadcast and finish run
        // on the main thread whatever thread the bus delivers on.
        KRxBus.subscribe(this, GameAuthLoginSDKEvent.class, event -> ThreadUtil.getMainThreadHandler().post(() -> {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage(userPackageName);
            intent.putExtra("type", true);
            intent.putExtra("token", event.response.getToken());
            intent.putExtra("app_pkg", event.response.getId());
            sendBroadcast(intent);
            finish();
        }));
        KRxBus.subscribe(this, GameAuthLoginEvent.class, event -> ThreadUtil.getMainThreadHandler().post(() -> finish()));
    }

    /**
     * Because super is not called, pressing back does nothing, and the screen closes only through
     * one of the paths above.
     */
    @Override
    public void onBackPressedSupport() {
        // Back press is ignored while the authorization is pending.
    }
}
