package com.comm.lib.app;

import android.app.Application;
import android.content.Context;

import com.comm.lib.view.widgets.DialogHelper;

import app.network.ToastHelper;

/**
 * Static access to the application and the library's shared helpers.
 */
public class BaseProvider {

    private static Application application;
    private static ToastHelper toastHelper;
    private static DialogHelper dialogHelper;

    static void init(Application app) {
        application = app;
    }

    /**
     * The Application object itself (callers cast it to the app's Application class).
     */
    public static Context getAppContext() {
        return application;
    }

    public static ToastHelper provideToast() {
        if (toastHelper == null) {
            toastHelper = new ToastHelper();
        }
        return toastHelper;
    }

    public static DialogHelper provideDialog() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper();
        }
        return dialogHelper;
    }
}
