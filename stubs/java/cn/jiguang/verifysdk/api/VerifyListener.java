// Plain stand-in for JVerification one-tap sign-in (cn.jiguang.verifysdk.api), a service not rebuilt here: it reports itself unavailable, so the app falls back to its own SMS log-in.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
