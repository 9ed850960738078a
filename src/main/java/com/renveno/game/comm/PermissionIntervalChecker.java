/*
 * Limits the permission prompts on the main screen and for phone reading to one per hour per kind.
 * It keeps a timestamp for each kind in KSPManager. Check methods read the timestamps and the
 * update methods write them, so callers must call the matching update after prompting, or the
 * check keeps passing. With auto-select on, both main-screen checks always pass and the read-phone
 * check always fails.
 */
package com.renveno.game.comm;

import com.comm.lib.comm.KSPManager;
import com.renveno.game.MainActivity;
import com.renveno.game.event.Callback;

public class PermissionIntervalChecker {

    /**
     * 是否满足主界面LBS 权限检测时间间隔
     * 1，自动选择开启时直接回调true
     *
     * @param mainActivity 上下文
     * @param callback     检测间隔满足时回调true，不满足时不回调
     */
    public static void checkMainLbsPermissionInterval(MainActivity mainActivity, Callback<Boolean> callback) {

        // When the interval is not met, the method returns without calling the callback, so
        // callers must not wait for a false.
        if (!FeatureConfigManager.getInstance().isAutoSelect()) {
            // The default 0 means never prompted, so the gap is huge and the check passes. The
            // threshold is 3,600,000 ms: last prompt at 10:00:00, a check at 10:59 returns
            // silently and one at 11:00:01 passes. A clock set backwards gives a negative gap and
            // blocks.
            long lastTime = KSPManager.getInstance().getLong(SConstants.TAG_SP_PER_TIME_MAIN, 0);
            boolean isThanHour = (System.currentTimeMillis() - lastTime) > 60 * 60 * 1000;
            if (!isThanHour) {
                return;
            }
        }
        callback.onSuccess(true);

    }

    /**
     * 是否满足主界面Others 权限检测时间间隔
     * 1，自动选择开启时直接回调true
     *
     * @param mainActivity 上下文
     * @param callback     检测间隔满足时回调true，不满足时不回调
     */
    public static void checkMainOthersPermissionInterval(MainActivity mainActivity, Callback<Boolean> callback) {

        if (!FeatureConfigManager.getInstance().isAutoSelect()) {
            long lastTime = KSPManager.getInstance().getLong(SConstants.TAG_SP_PER_TIME_MAIN_OTHERS, 0);
            boolean isThanHour = (System.currentTimeMillis() - lastTime) > 60 * 60 * 1000;
            if (!isThanHour) {
                return;
            }
        }
        callback.onSuccess(true);

    }

    /**
     * 读取手机权限时间间隔检测
     */
    public static boolean checkReadPhonePermissionInterval() {
        // Here auto-select gives false, the opposite of the two main-screen checks.
        if (!FeatureConfigManager.getInstance().isAutoSelect()) {
            long lastTime = KSPManager.getInstance().getLong(SConstants.TAG_SP_PER_TIME_REGISTER, 0);
            return (System.currentTimeMillis() - lastTime) > 60 * 60 * 1000;
        } else {
            return false;
        }
    }


    /**
     * 主页LBS权限，时间间隔标识更新
     */
    public static void mainLbsPermissionUpdate() {
        // Stores the current time, which starts a new one-hour wait for the LBS check.
        KSPManager.getInstance().putLong(SConstants.TAG_SP_PER_TIME_MAIN, System.currentTimeMillis());
    }

    /**
     * 主页Others权限，时间间隔标识更新
     */
    public static void mainOthersPermissionUpdate() {
        KSPManager.getInstance().putLong(SConstants.TAG_SP_PER_TIME_MAIN_OTHERS, System.currentTimeMillis());
    }

    /**
     * 读取手机权限，时间间隔标识更新
     */
    public static void readPhonePermissionTimeUpdate() {
        KSPManager.getInstance().putLong(SConstants.TAG_SP_PER_TIME_REGISTER, System.currentTimeMillis());
    }

}
