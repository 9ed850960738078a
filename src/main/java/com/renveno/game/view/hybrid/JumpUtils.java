/*
 * Static helpers open one of two in-app browser screens, CommBrowserActivity or
 * CommBrowserActivity2. Each passes the page address, a title and an action-bar flag as the extras
 * url, title and isActionbarEnable. Two of the helpers first turn a relative path into an absolute
 * address on the fixed api.gamebox.example:8888 host, and the other two pass url through
 * unchanged. Only the last helper also adds isPay set to true.
 */
package com.renveno.game.view.hybrid;

import android.content.Context;
import android.content.Intent;

/**
 * 跳转到H5页面方法集合
 */

public class JumpUtils {
    public static void jump2CommBrowserActivity(Context context, String title, String url, boolean isActionbarEnable) {
        Intent intent = new Intent(context, CommBrowserActivity.class);

        if (!url.contains("http://") && !url.contains("https://")) {
            url = "https://api.gamebox.example:8888" + url;
        }

        intent.putExtra("url", url);
        intent.putExtra("isActionbarEnable", isActionbarEnable);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Gives the same extras as jump2CommBrowserActivity but adds no host, so callers must pass a
     * full address.
     */
    public static void jump2CommBrowserActivity3(Context context, String title, String url, boolean isActionbarEnable) {
        Intent intent = new Intent(context, CommBrowserActivity.class);

        intent.putExtra("url", url);
        intent.putExtra("isActionbarEnable", isActionbarEnable);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void jump2CommBrowserLoadDataActivity2(Context context, String title, String url, boolean isActionbarEnable) {
        Intent intent = new Intent(context, CommBrowserActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("isActionbarEnable", isActionbarEnable);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void jump2CommBrowserLoadDataActivity3(Context context, String title, String url, boolean isActionbarEnable) {

        Intent intent = new Intent(context, CommBrowserActivity2.class);
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "https://api.gamebox.example:8888" + url;
        }
        intent.putExtra("url", url);
        intent.putExtra("isActionbarEnable", isActionbarEnable);
        // This is the only helper that sets the isPay extra.
        intent.putExtra("isPay", true);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

}
