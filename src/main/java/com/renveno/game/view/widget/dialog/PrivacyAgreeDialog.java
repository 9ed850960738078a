/*
 * Asks the user to accept the privacy terms. Four clickable views all route to onViewClicked.
 * "Yes" records consent in preferences and calls onAgree; "no" calls notAgree. Both then dismiss
 * the dialog. The two agreement links refresh the config and open an in-app browser page, leaving
 * the dialog open. The listener is optional and set through setPermissionAgreeListener.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.comm.KSPManager;
import com.renveno.game.R;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.event.IConfigListener;
import com.renveno.game.view.hybrid.JumpUtils;

/**
 * 权限同意提示
 */
public class PrivacyAgreeDialog extends Dialog {
    /**
     * May be null; each use checks it first, so yes and no still dismiss without a listener.
     */
    private PermissionAgreeListener permissionAgreeListener;

    public PrivacyAgreeDialog(Context context) {
        super(context);
        initView();
    }

    public PrivacyAgreeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public PrivacyAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_agree, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * 权限同意监听
     */
    public interface PermissionAgreeListener {
        void onAgree();

        void notAgree();
    }


    @OnClick({R.id.dialog_permission_privacy, R.id.dialog_permission_agree_yes, R.id.dialog_permission_agree_no, R.id.dialog_permission_privacy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //权限弹窗*********************************
            case R.id.dialog_permission_agree_yes:
                // The consent flag is written before onAgree runs, so the listener can already
                // read it.
                KSPManager.getInstance().putBoolean("sp.privacy.agree", true);
                if (permissionAgreeListener != null) {
                    permissionAgreeListener.onAgree();
                }
                break;



            // Declining writes nothing, so any stored consent value is left as it was.
            case R.id.dialog_permission_agree_no:
                if (permissionAgreeListener != null) {
                    permissionAgreeListener.notAgree();
                }
                break;
            case R.id.dialog_permission_privacy:
                // Success and Error open the same page, so the link still works when the config
                // fetch fails, using whatever URL ConfigUtils holds at that point.
                OthersModelImpl.getInstance().getConfig(new IConfigListener() {
                    @Override
                    public void Success() {
                        JumpUtils.jump2CommBrowserActivity3(getContext(), "隐私协议", ConfigUtils.getInstance().getPRIVACY_AGREEMENT(), true);

                    }

                    @Override
                    public void Error() {
                        JumpUtils.jump2CommBrowserActivity3(getContext(), "隐私协议", ConfigUtils.getInstance().getPRIVACY_AGREEMENT(), true);

                    }
                });
                // Returns instead of breaking, so the dismiss below is skipped and the dialog
                // remains behind the opened page.
                return;

            // Works like the privacy link, but opens the service agreement URL.
            case R.id.dialog_permission_privacy2:
                OthersModelImpl.getInstance().getConfig(new IConfigListener() {
                    @Override
                    public void Success() {
                        JumpUtils.jump2CommBrowserActivity3(getContext(), "注册协议", ConfigUtils.getInstance().getSERVICE_AGREEMENT(), true);

                    }

                    @Override
                    public void Error() {
                        JumpUtils.jump2CommBrowserActivity3(getContext(), "注册协议", ConfigUtils.getInstance().getSERVICE_AGREEMENT(), true);

                    }
                });
                return;
            // Unknown ids leave the dialog open.
            default:
                return;
        }

        // Reached only from the yes and no cases, which break rather than return.
        this.dismiss();
    }

    public void setPermissionAgreeListener(PermissionAgreeListener permissionAgreeListener) {
        this.permissionAgreeListener = permissionAgreeListener;
    }
}
