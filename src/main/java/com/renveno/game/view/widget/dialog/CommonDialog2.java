/*
 * A two-button dialog whose body is an HTML string shown in a WebView, with its layout chosen at
 * run time by ViewUiManager. After construction the caller passes the HTML and a listener to
 * setData; the clpse button reports onClose, next reports onBtnClick, and either then dismisses
 * the dialog.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renveno.game.R;
import com.renveno.game.comm.ViewUiManager;

public class CommonDialog2 extends Dialog {
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.clpse)
    public TextView clpse;
    private OnCommonDialogClickListener onCommonDialogClickListener;
    public String data;

    public CommonDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public CommonDialog2(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CommonDialog2(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(ViewUiManager.getInstance().ZhuXiaoLayout(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.clpse, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clpse:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onClose(this);
                }
                break;
            case R.id.next:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onBtnClick(this);
                }
        }
        // Dismiss runs after the listener for either button, and even when no listener has been
        // set.
        dismiss();
    }


    /**
     * Must follow construction, since webView is bound there. A null base URL makes the WebView
     * use about:blank, so relative links or images in data have no base to resolve against.
     */
    public void setData(String data, OnCommonDialogClickListener onCommonDialogClickListener) {
        this.data = data;
        this.onCommonDialogClickListener = onCommonDialogClickListener;
        webView.loadDataWithBaseURL(null, data, "text/html",
                "utf-8", null);
    }

    public interface OnCommonDialogClickListener {
        void onBtnClick(Dialog dialog);

        void onClose(Dialog dialog);
    }
}
