// Plain stand-in for JVerification one-tap sign-in (cn.jiguang.verifysdk.api), a service not rebuilt here: it reports itself unavailable, so the app falls back to its own SMS log-in.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/** No one-tap service here: never initialised, never enabled, and every log-in attempt fails. */
public final class JVerificationInterface {
    /** The failure code that the log-in callback gets (fetching the log-in token failed). */
    private static final int CODE_LOGIN_FAILED = 6001;
    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    /** Starting the SDK finds no one-tap service: it stays uninitialised. */
    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        listener.onResult(CODE_LOGIN_FAILED, "one-tap log-in is not available in this build", null);
    }

    /** There is never an auth page to close, so the callback reports a failure. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(-1, "no auth page is showing");
    }

    public static void clearPreLoginCache() {
    }
}
