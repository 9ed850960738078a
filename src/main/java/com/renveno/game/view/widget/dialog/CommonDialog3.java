/*
 * A dialog built from the dialog_common3 layout, with a title, up to two description lines and two
 * text buttons. Every constructor inflates and binds the layout, so the views exist before a
 * caller runs setViewData, which fills the text and stores the listener. A tap on either button
 * reports to the listener, if one is set, and then always dismisses the dialog.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renveno.game.R;

public class CommonDialog3 extends Dialog {

    /**
     * Callbacks for the two buttons. Each receives this dialog, and onViewClicked dismisses it
     * right after the callback returns.
     */
    public interface OnCommonDialogClickListener {
        void onBtnClick(Dialog dialog);

        void onClose(Dialog dialog);
    }

    /**
     * Null until a setViewData call. Both click paths check it, so a dialog shown without
     * setViewData just closes on a tap.
     */
    private OnCommonDialogClickListener onCommonDialogClickListener;

    public CommonDialog3(Context context) {
        super(context);
        initView();
    }

    public CommonDialog3(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CommonDialog3(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @BindView(R.id.dialog_common_close)
    public TextView dialogCommonClose;
    @BindView(R.id.dialog_common_title)
    public TextView dialogCommonTitle;
    @BindView(R.id.dialog_common_btn)
    public TextView dialogCommonBtn;
    @BindView(R.id.dialog_common_desc)
    public TextView dialog_common_desc;
    @BindView(R.id.dialog_common_desc2)
    public TextView dialog_common_desc2;

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common3, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * dismiss sits after the switch, so it runs for both ids, and it runs after the listener has
     * seen the dialog still showing.
     */
    @OnClick({R.id.dialog_common_close, R.id.dialog_common_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_common_close:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onClose(this);
                }
                break;
            case R.id.dialog_common_btn:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onBtnClick(this);
                }
                break;
        }
        dismiss();
    }

    /**
     * Short form that leaves both description views as the layout defines them. As in the
     * six-argument form, button_btn is shown on the close view and button_close on the main
     * button.
     */
    public void setViewData(String title, String button_btn, String button_close, OnCommonDialogClickListener onCommonDialogClickListener) {
        dialogCommonTitle.setText(title);
        dialogCommonClose.setText(button_btn);
        dialogCommonBtn.setText(button_close);
        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }

    public void setViewData(String title, String desc, String desc2, String button_btn, String button_close, OnCommonDialogClickListener onCommonDialogClickListener) {
        dialogCommonTitle.setText(title);
        dialogCommonClose.setText(button_btn);
        dialogCommonBtn.setText(button_close);
        // An empty or null desc2 hides its view with GONE, so it takes no space. Otherwise the
        // view is made visible again, which matters when the same dialog is filled a second time.
        if (TextUtils.isEmpty(desc2)){
            dialog_common_desc2.setVisibility(View.GONE);
        }else {
            dialog_common_desc2.setVisibility(View.VISIBLE);
            dialog_common_desc2.setText(desc2);
        }
        // Same rule for desc: desc "" with desc2 "x" leaves only the second line on screen.
        if (TextUtils.isEmpty(desc)){
            dialog_common_desc.setVisibility(View.GONE);
        }else {
            dialog_common_desc.setVisibility(View.VISIBLE);
            dialog_common_desc.setText(desc);
        }

        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }
}
