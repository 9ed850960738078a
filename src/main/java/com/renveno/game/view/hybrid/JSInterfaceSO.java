/*
 * Exposes two JavaScript-callable entry points to a WebView page and offers four ways for the held
 * Activity to launch another screen. Both bridge methods pass through the NoFastClickUtils gate
 * first and return at once when it refuses. Each launch helper builds an explicit Intent against
 * the stored Activity and may attach a Bundle as extras. It then starts the screen either plainly
 * or for a result.
 */
package com.renveno.game.view.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.comm.lib.utils.NoFastClickUtils;

public class JSInterfaceSO {
    /**
     * Every launch helper builds its Intent from this Activity and starts it there, so it must
     * still be alive when a helper is called.
     */
    private Activity activity;

    public JSInterfaceSO(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void anchorAuth() {
        if (!NoFastClickUtils.isAllowClick())  return;

    }

    @JavascriptInterface
    public void share(String galleryItems) {
        if (!NoFastClickUtils.isAllowClick())  return;

    }


    public void baseStartActivity(Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }

    public void baseStartActivity(Class targetClass, Bundle bundle) {
        Intent intent = new Intent(activity, targetClass);
        // The Bundle's entries become the Intent's extras, which the target screen reads from its
        // launching Intent.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void baseStartActivityForResult(Class targetClass, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        // The requestCode comes back in the held Activity's onActivityResult, so callers must
        // choose codes that activity can tell apart.
        activity.startActivityForResult(intent, requestCode);
    }

    public void baseStartActivityForResult(Class targetClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }



}
