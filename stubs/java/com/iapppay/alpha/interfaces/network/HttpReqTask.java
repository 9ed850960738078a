// Plain stand-in for the iapppay payment SDK (com.iapppay.alpha), a service not rebuilt here: nothing is paid or reported through it; the app pays through the served Alipay SDK.
package com.iapppay.alpha.interfaces.network;

import android.util.Log;

import com.iapppay.alpha.pay.channel.alipay.AliPayHandler;

/** Payment reports go to the iapppay backend, which is not here: they are only logged. */
public final class HttpReqTask {
    private static final HttpReqTask INSTANCE = new HttpReqTask();

    private HttpReqTask() {
    }

    public static HttpReqTask getInstance() {
        return INSTANCE;
    }

    public void payReport(AliPayHandler.PayInfo payInfo, String result) {
        Log.i("HttpReqTask", "pay report not sent (no iapppay backend): " + result);
    }
}
