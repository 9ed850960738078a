/*
 * A general message dialog with an optional icon, title, two text lines and one button, built from
 * a layout chosen at run time by ViewUiManager. Each constructor inflates and binds that layout,
 * then the caller fills it with one of the two setViewData overloads, which also store the click
 * listener. Clicking the button or the close icon tells the listener, if one is set, and then
 * always dismisses the dialog.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renveno.game.R;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.ViewUiManager;

public class CommonDialog extends Dialog {
    @BindView(R.id.dialog_common_icon)
    public ImageView dialogCommonIcon;
    @BindView(R.id.dialog_common_title)
    public TextView dialogCommonTitle;
    @BindView(R.id.dialog_common_des)
    public TextView dialogCommonDes;
    @BindView(R.id.dialog_common_des2)
    public TextView dialogCommonDes2;
    @BindView(R.id.dialog_common_close)
    public ImageView dialogCommonClose;
    @BindView(R.id.dialog_common_btn)
    public TextView dialogCommonBtn;

    private OnCommonDialogClickListener onCommonDialogClickListener;

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CommonDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout comes from ViewUiManager rather than a fixed ID, so whatever it returns must
        // contain every ID bound above or binding fails.
        View view = LayoutInflater.from(getContext()).inflate(ViewUiManager.getInstance().PingTaiBiDialogLayout(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Both branches notify first and dismiss last, so the listener sees the dialog still showing;
     * with no listener set a click only dismisses.
     */
    @OnClick({R.id.dialog_common_close, R.id.dialog_common_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_common_btn:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onBtnClick(this);
                }
                break;
            case R.id.dialog_common_close:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onClose(this);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * id is a drawable resource ID, with 0 meaning no icon. Title and first text have raw newlines
     * turned into line breaks because Html.fromHtml treats a newline as ordinary whitespace, so
     * two lines joined by a newline would render on one line; the second text gets no such
     * conversion.
     */
    public void setViewData(int id, String dialogCommonTitleStr, String dialogCommontips, String dialogCommontips2, String dialogCommonBtnStr, OnCommonDialogClickListener onCommonDialogClickListener) {
        if (id == 0) {
            dialogCommonIcon.setVisibility(View.GONE);
        } else {
            dialogCommonIcon.setVisibility(View.VISIBLE);
            dialogCommonIcon.setImageResource(id);
        }

        if (!TextUtils.isEmpty(dialogCommonTitleStr)) {
            dialogCommonTitle.setText(Html.fromHtml(dialogCommonTitleStr.replace("\n", "<br/>")));
            dialogCommonTitle.setVisibility(View.VISIBLE);
        } else {
            dialogCommonTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogCommontips)) {
            dialogCommonDes.setText(Html.fromHtml(dialogCommontips.replace("\n", "<br/>")));
        } else {
            dialogCommonDes.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(dialogCommontips2)) {
            dialogCommonDes2.setVisibility(View.GONE);
        } else {
            dialogCommonDes2.setVisibility(View.VISIBLE);
            dialogCommonDes2.setText(Html.fromHtml(dialogCommontips2));
        }

        // The button text is set unconditionally, and the listener is replaced on every call, so
        // only the last one set receives clicks.
        dialogCommonBtn.setText(dialogCommonBtnStr);
        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }

    /**
     * Loads the icon from imgUrl through DGlideManager and hides it when the URL is empty. Unlike
     * the other overload, an empty title or first text leaves that view's text and visibility as
     * they were, and no newline conversion is done.
     */
    public void setViewData(String imgUrl, String dialogCommonTitleStr, String dialogCommonDesStr, String dialogCommonDes2Str, String dialogCommonBtnStr, OnCommonDialogClickListener onCommonDialogClickListener) {
        if (!TextUtils.isEmpty(imgUrl)) {
            DGlideManager.loadCenterInsideImage(imgUrl, dialogCommonIcon);
            dialogCommonIcon.setVisibility(View.VISIBLE);
        } else {
            dialogCommonIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dialogCommonTitleStr)) {
            dialogCommonTitle.setText(Html.fromHtml(dialogCommonTitleStr));
        }

        if (!TextUtils.isEmpty(dialogCommonDesStr)) {
            dialogCommonDes.setText(Html.fromHtml(dialogCommonDesStr));
        }

        if (TextUtils.isEmpty(dialogCommonDes2Str)) {
            dialogCommonDes2.setVisibility(View.GONE);
        } else {
            dialogCommonDes2.setVisibility(View.VISIBLE);
            dialogCommonDes2.setText(Html.fromHtml(dialogCommonDes2Str));
        }

        dialogCommonBtn.setText(dialogCommonBtnStr);
        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }

    public interface OnCommonDialogClickListener {
        void onBtnClick(Dialog dialog);

        void onClose(Dialog dialog);
    }
}
