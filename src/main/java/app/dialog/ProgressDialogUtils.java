/*
 * Keeps one modal progress dialog in a shared static field; show first closes any dialog still
 * showing, then opens a new one the user cannot cancel by back key or outside touch.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtils
{
    public static ProgressDialog dialog;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void show(Activity activity, String message) {
        if (activity != null) {
            dismiss();
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setMessage(message);
            dialog.show();
        }
    }
}
