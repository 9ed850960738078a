/*
 * Styles an activity's status bar and navigation bar through the ImmersionBar builder. Each method
 * starts a fresh builder with ImmersionBar.with, chains its settings, and applies them only when
 * init() is called. The variants differ in status-text darkness, background colour, whether
 * content is inset below the system bars, and soft-keyboard handling.
 */
package com.renveno.game.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.renveno.game.R;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil {

    /**
     * 怕activity有找到有键盘影响的地方，就必须调用这个
     *
     * @param activity
     */
    public static void barActivityWithKeyboard(Activity activity, int color_int, boolean isText_color_Black) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(isText_color_Black)
                .statusBarDarkFont(isText_color_Black)
                .statusBarColor(color_int)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init();
    }

    /**
     * 把通知栏颜色设为黑字
     *
     * @param activity
     */
    public static void statueBarColorWithBlackText(Activity activity, int color_int) {
        // Unlike the keyboard variant, this one always fits system windows and always uses dark
        // text, whatever colour_int is.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(color_int)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .init();
    }

    /**
     * 把通知栏颜色设为黑字
     *
     * @param activity
     */
    public static void statusBarBlackTextColor(Activity activity) {
        // Sets only the font darkness and the navigation bar colour, so the status bar colour and
        // window fitting stay at the builder's defaults.
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .init();
    }

    /**
     * 把通知栏颜色设为白字
     *
     * @param activity
     */
    public static void statusBarWhiteTextColor(Activity activity) {
        // Mirrors statusBarBlackTextColor but switches the status bar to light text.
        ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_white)
                .init();
    }
}
