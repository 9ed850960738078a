/*
 * Builds, sizes and shows the app's dialogs from one place. Each open method constructs a dialog,
 * hands it its data and listener, then edits the window's layout params so it is centered at a
 * fixed dp width before calling show(); most also turn off back-key and outside-touch dismissal.
 * The only shared state is pbDialog, which showPbDialog creates and hidePbDialog dismisses, so
 * those two are meant to be called as a pair on the same helper instance.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.utils.WindowUtils;
import com.renveno.game.R;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.response.GameCouponPackInfoResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.ScreenAdResponse;

import java.util.List;

public class SDialogHelper {
    /**
     * Progress dialog from the last showPbDialog call; it stays referenced after hidePbDialog
     * dismisses it, so a later showPbDialog sees it is not showing and replaces it with a new one.
     */
    private Dialog pbDialog;

    /**
     * update 对话框
     */
   public Dialog openUpdateDialog(Context context, UpdateBean updateBean, DialogInterface.OnCancelListener cancelListener) {
       // Returns null without building anything when AppManager reports no current activity, so
       // callers must handle a null result as well as an already shown dialog.
       if (AppManager.getInstance().currentActivity() == null){
           return null;
       }
        UpdateDialog mDialog = new UpdateDialog(context, R.style.ACPLDialog, updateBean, cancelListener);
        // Attributes are read, changed and written back with setAttributes so the centered gravity
        // and the 270 dp width, converted to pixels for this screen's density, take effect on the
        // window.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        // A forced update can't be closed with the back key while an optional one can; in both
        // cases a touch outside never closes it.
        mDialog.setCancelable(!updateBean.isForceUpdate());//是否可以按“返回键”消失
        mDialog.setCanceledOnTouchOutside(false); //点击加载框以外的区域
        mDialog.show();
        return mDialog;
    }


    /**
     * pb对话框
     */
    public void showPbDialog(Context context, int msgRes) {
        // While a progress dialog is visible a second call is ignored, including its message, so
        // the text shown stays that of the first call.
        if (pbDialog != null && pbDialog.isShowing()) {
            return;
        }
        // msgRes is a string resource id resolved with the given context; the dialog itself comes
        // from the shared BaseProvider factory.
        pbDialog = BaseProvider.provideDialog().openiOSPbDialog(
                context, context.getString(msgRes)
        );
        pbDialog.setCanceledOnTouchOutside(false);
        pbDialog.show();
    }


    public void hidePbDialog() {
        // Does nothing if showPbDialog was never called; otherwise dismisses the last created
        // progress dialog whether or not it is still showing.
        if (pbDialog != null) {
            pbDialog.dismiss();
        }
    }

    public void showReloginDialog(Context context) {
        AppManager.getInstance().currentActivity();
    }


    public void openHomeAdDialog(Context context, ScreenAdResponse screenAdResponse, int theme, HomeAdDialog.MyHomeAdDialogListener myHomeAdDialogListener) {
        // Unlike the ACPLDialog-styled dialogs further down, the theme here is chosen by the
        // caller.
        Dialog popupDialog = new HomeAdDialog(context, screenAdResponse, theme, myHomeAdDialogListener);
        Window window = popupDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 310);
        // Height wraps the content, so only the 310 dp width is fixed.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // #00000000 has zero alpha, so the navigation bar area behind this dialog's window is
        // fully transparent.
        window.setNavigationBarColor(Color.parseColor("#00000000"));
        popupDialog.getWindow().setAttributes(params);
        // Neither the back key nor a touch outside closes this ad dialog.
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }


    public void openNewRegisterUserDialog(Context context, ScreenAdResponse screenAdResponse, int theme, NewRegisterUserDialog.MyHomeAdDialogListener myHomeAdDialogListener) {
        // Same window setup as openHomeAdDialog (centered, 310 dp wide, wrapped height,
        // transparent navigation bar, not cancelable), but for NewRegisterUserDialog with its own
        // listener type.
        Dialog popupDialog = new NewRegisterUserDialog(context, screenAdResponse, theme, myHomeAdDialogListener);
        Window window = popupDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 310);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setNavigationBarColor(Color.parseColor("#00000000"));
        popupDialog.getWindow().setAttributes(params);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }


    public void openBuyVoucherDialog(Context context, String promotion, List<GameCouponPackInfoResponse.Coupon> listData, int position, BuyVoucherDialog.MyHomeAdDialogListener myHomeAdDialogListener) {
        // The coupon list and position are handed to BuyVoucherDialog untouched.
        Dialog popupDialog = new BuyVoucherDialog(context, promotion, listData, position, myHomeAdDialogListener);
        Window window = popupDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setNavigationBarColor(Color.parseColor("#00000000"));
        popupDialog.getWindow().setAttributes(params);
        // Unlike the other methods, the cancelable and outside-touch flags are left at their
        // defaults, so by Dialog's default the back key can close this 300 dp dialog.
        popupDialog.show();
    }


    /**
     * 隐私协议弹窗
     */
    public void openPrivacyAgreeDialog(Context context, PrivacyAgreeDialog.PermissionAgreeListener listener) {
        PrivacyAgreeDialog mDialog = new PrivacyAgreeDialog(context, R.style.ACPLDialog);
        // The listener is attached before show() so it is in place for the user's first choice.
        mDialog.setPermissionAgreeListener(listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 310);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
        // Neither the back key nor an outside touch can close the privacy dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 通用弹窗
     */
    public void openCommonDialog(Context context, int resId, String title, String content, String leftText, String rightText, CommonDialog.OnCommonDialogClickListener listener) {
        CommonDialog mDialog = new CommonDialog(context, R.style.ACPLDialog);
        // Data and listener are set before the window is sized and shown; from here down every
        // dialog uses the ACPLDialog style, a 270 dp width and no back-key or outside-touch
        // cancel.
        mDialog.setViewData(resId,title, content, leftText, rightText, listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * 通用弹窗
     */
    public void openCommonDialog2(Context context, String content, CommonDialog2.OnCommonDialogClickListener listener) {
        CommonDialog2 mDialog = new CommonDialog2(context, R.style.ACPLDialog);
        // Content-only variant: just one string and the listener are passed.
        mDialog.setData(content, listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * 通用弹窗
     */
    public void openCommonDialog3(Context context, String title, String content, String rightText, CommonDialog3.OnCommonDialogClickListener listener) {
        // Overload taking a title, content and a single right-hand text.
        CommonDialog3 mDialog = new CommonDialog3(context, R.style.ACPLDialog);
        mDialog.setViewData(title, content, rightText, listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * 通用弹窗
     */
    public void openCommonDialog3(Context context, String title, String content, String leftText, String rightText, String bottomText, CommonDialog3.OnCommonDialogClickListener listener) {
        // Overload that adds left and bottom texts; both overloads share the same window setup.
        CommonDialog3 mDialog = new CommonDialog3(context, R.style.ACPLDialog);
        mDialog.setViewData(title, content, leftText, rightText, bottomText, listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    /**
     * 最新一期弹窗
     */
    public void openNewestDialog(Context context, String titleUrl, String link, String url, NewestDialog.OnCommonDialogClickListener listener) {
        NewestDialog mDialog = new NewestDialog(context, R.style.ACPLDialog);
        // titleUrl, link and url go to setViewData in that order.
        mDialog.setViewData(titleUrl, link,url, listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 游戏玩家弹窗
     */
    public void openGamePlayerDialog(Context context, String title, List<GamePlayerResponse> playList, String tip, String number, GamePlayerDialog.OnCommonDialogClickListener listener) {
        GamePlayerDialog mDialog = new GamePlayerDialog(context, R.style.ACPLDialog);
        // The player list is passed as is together with title, tip and number.
        mDialog.setViewData(title, playList,tip, number, listener);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowUtils.dpToPx(context, 270);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
