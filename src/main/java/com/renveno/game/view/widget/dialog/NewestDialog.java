/*
 * Provides a general prompt dialog with a title, a description and one button. Each constructor
 * inflates the same layout and binds its views. setViewData then fills in the text and stores the
 * click listener. A button press runs the listener's onBtnClick and then dismisses the dialog.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renveno.game.R;

/**
 * 通用提示框
 */
public class NewestDialog extends Dialog {


    @BindView(R.id.dialog_common_title)
    public TextView dialogCommonTitle;
    @BindView(R.id.dialog_common_des)
    public TextView dialogCommonDes;
    @BindView(R.id.dialog_common_btn)
    public TextView dialogCommonBtn;
    /**
     * Stays null until setViewData is called; the click handler checks for null before using it.
     */
    private OnCommonDialogClickListener onCommonDialogClickListener;

    public NewestDialog(Context context) {
        super(context);
        initView();
    }

    public NewestDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public NewestDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_newest, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * @param title                       标题
     * @param description                 内容
     * @param buttonText                  按钮内容
     * @param onCommonDialogClickListener 按钮点击监听
     */
    public void setViewData(String title, String description, String buttonText, OnCommonDialogClickListener onCommonDialogClickListener) {

        if (!TextUtils.isEmpty(title)) {
            // Html.fromHtml treats a newline as plain whitespace, so each one becomes a break; for
            // example, "a\nb" becomes "a<br/>b" and shows on two lines.
            dialogCommonTitle.setText(Html.fromHtml(title.replace("\n", "<br/>")));
            dialogCommonTitle.setVisibility(View.VISIBLE);
        } else {
            // A null or empty title hides the title view entirely.
            dialogCommonTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(description)) {

            dialogCommonDes.setText(Html.fromHtml(description.replace("\n", "<br/>")));
        } else {
            // A null or empty description hides its view instead of showing blank text.
            dialogCommonDes.setVisibility(View.GONE);
        }

        dialogCommonBtn.setText(buttonText);

        // Stored last; clicks before setViewData run with no listener and only dismiss.
        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }

    /**
     * 通用提示框监听
     */
    public interface OnCommonDialogClickListener {
        void onBtnClick(Dialog dialog);

        void onClose(Dialog dialog);
    }

    /**
     * The generated binding routes button clicks here.
     */
    @OnClick({R.id.dialog_common_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_common_btn:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onBtnClick(this);

                }
                break;
            default:
                break;
        }
        // Runs after the listener, so onBtnClick is called while the dialog is still showing.
        this.dismiss();
    }
}
