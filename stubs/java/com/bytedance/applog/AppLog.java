// Plain stand-in for ByteDance AppLog analytics (com.bytedance.applog), a service not rebuilt here: it records nothing.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private AppLog() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
