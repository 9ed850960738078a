package com.comm.lib.app;

import android.app.Application;

import com.comm.lib.bean.SDKDataBean;

/**
 * The application base of the library: hands the application to BaseProvider and lets AppManager
 * track the activities.
 */
public class BaseApplication extends Application {

    /**
     * The data of an in-game SDK hand-off, shared by every activity; null when there is none.
     */
    public static SDKDataBean dataSDK;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseProvider.init(this);
        AppManager.getInstance().clear();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
