// Plain stand-in for JVerification one-tap sign-in (cn.jiguang.verifysdk.api), a service not rebuilt here: it reports itself unavailable, so the app falls back to its own SMS log-in.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
