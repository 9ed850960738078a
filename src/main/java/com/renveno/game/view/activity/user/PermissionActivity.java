/*
 * Acts as the launch gate. It exits at once unless it is the root of its task, then checks the
 * stored privacy-consent flag. With consent recorded, it initialises the application, starts the
 * initialisation service and moves on to the splash screen; otherwise it shows the privacy dialog
 * first. Refusing the dialog exits the app.
 */
package com.renveno.game.view.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.view.base.BaseActivity;
import com.renveno.game.R;
import com.renveno.game.app.SApplication;
import com.renveno.game.comm.SProvider;
import com.renveno.game.service.InitializeService;
import com.renveno.game.view.other.SplashActivity;
import com.renveno.game.view.widget.dialog.PrivacyAgreeDialog;

public class PermissionActivity extends BaseActivity {

    @Override
    public void hiddenSDK() {
        super.hiddenSDK();
        // Besides the superclass handling, also hides the base_gameGo view.
        base_gameGo.setVisibility(View.GONE);
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        // Not the task root means the task already holds other activities; finishing here keeps a
        // second launch from running the startup sequence again.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        PrivacyAgreeDialog.PermissionAgreeListener permissionAgreeListener=new PrivacyAgreeDialog.PermissionAgreeListener() {
            @Override
            public void onAgree() {
                // Application init runs before the service starts and before the splash screen
                // opens.
                SApplication.getInstance().initApplocation();

                InitializeService.start(BaseProvider.getAppContext(), false);
                jump2SplashActivity();
            }

            @Override
            public void notAgree() {
                AppManager.getInstance().exitApp();
            }
        };
        checkPrivacyAgree(this,permissionAgreeListener);

    }

    private void jump2SplashActivity() {
        baseStartActivity(SplashActivity.class);
        // Finished so that going back from the splash screen does not return here.
        finish();
    }

    /**
     * 检查协议是否同意
     */
    public void checkPrivacyAgree(Context mContext, PrivacyAgreeDialog.PermissionAgreeListener permissionAgreeListener) {
        // The flag defaults to false when absent. Consent alone is not enough: with a null
        // listener the dialog is shown even if consent was stored.
        if (KSPManager.getInstance().getBoolean("sp.privacy.agree", false) && permissionAgreeListener != null) {
            permissionAgreeListener.onAgree();
        } else {
            // Wrapper that forwards the dialog's answer only when a listener was given.
            PrivacyAgreeDialog.PermissionAgreeListener permissionAgreeListener2 = new PrivacyAgreeDialog.PermissionAgreeListener() {
                @Override
                public void onAgree() {
                    if (permissionAgreeListener != null) {
                        permissionAgreeListener.onAgree();
                    }
                }

                @Override
                public void notAgree() {
                    if (permissionAgreeListener != null) {
                        permissionAgreeListener.notAgree();
                    }
                }
            };
            SProvider.provideSDialog().openPrivacyAgreeDialog(mContext, permissionAgreeListener2);
        }
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_permission;
    }
}
