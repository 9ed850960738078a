/*
 * Shows short centered toasts, reusing one static Toast so a new message replaces the text of the
 * shared instance.
 */
package app.network;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast提示
 * 
 */
public class ToastHelper {
    public static Toast toast;
    
    public void show(Context context, String info) {
        if(toast == null) {
            toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        } else {
            toast.setText(info);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
}
