/*
 * Counts started Activities through lifecycle callbacks and logs when the app comes to the
 * foreground (count goes from 0 to 1) and when it goes to the background (count returns from 1 to
 * 0). One shared instance is attached to the Application by register. The creation and destruction
 * of each Activity are logged too. The count and the registered application are guarded by the
 * instance lock.
 */
package com.renveno.game.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renveno.game.comm.LogManager;

/**
 * 监听应用前后台切换并记入日志: 有Activity处于started状态时为前台。
 */
public class AppMonitor implements Application.ActivityLifecycleCallbacks {

    private static final AppMonitor INSTANCE = new AppMonitor();

    private Application application;
    private int startedCount;

    private AppMonitor() {
    }

    public static AppMonitor get() {
        return INSTANCE;
    }

    /**
     * 注册到应用的生命周期回调; 对同一个应用重复调用只注册一次。
     */
    public synchronized void register(Application app) {
        if (app == null || app == application) {
            return;
        }
        // Moving to a different Application first removes the callbacks from the old one, so no
        // Activity is counted twice, and the count restarts at zero.
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogManager.i("onCreate " + activity.getClass().getSimpleName());
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the first start logs. Moving from screen A to B starts B before A stops, so the
        // count goes 1, 2, 1 and nothing is logged.
        if (startedCount == 1) {
            LogManager.i("app foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives for an Activity that
        // started before register ran.
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                LogManager.i("app background: " + activity.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManager.i("onDestroy " + activity.getClass().getSimpleName());
    }
}
