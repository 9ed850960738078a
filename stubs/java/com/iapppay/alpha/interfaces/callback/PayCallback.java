// Plain stand-in for the iapppay payment SDK (com.iapppay.alpha), a service not rebuilt here: nothing is paid or reported through it; the app pays through the served Alipay SDK.
package com.iapppay.alpha.interfaces.callback;

public interface PayCallback {
    void onPaySuccess();

    void onPayFail(String message);

    void onPayCancel(int code);
}
