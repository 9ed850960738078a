// Plain stand-in for the iapppay payment SDK (com.iapppay.alpha), a service not rebuilt here: nothing is paid or reported through it; the app pays through the served Alipay SDK.
package com.iapppay.alpha.pay.channel.alipay;

import android.app.Activity;
import android.os.Handler;

import com.iapppay.alpha.interfaces.callback.PayCallback;

/** One Alipay payment: the paying activity, the order, where its result goes and who hears of it. */
public class AliPayHandler {
    public static final String TAG = "AliPayHandler";
    private final Activity activity;
    private final PayInfo payInfo;
    private final Handler resultHandler;
    private final PayCallback payCallback;

    public AliPayHandler(Activity activity, PayInfo payInfo, Handler resultHandler, PayCallback payCallback) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.resultHandler = resultHandler;
        this.payCallback = payCallback;
    }

    public static Activity getActivity(AliPayHandler handler) {
        return handler.activity;
    }

    public static Handler getResultHandler(AliPayHandler handler) {
        return handler.resultHandler;
    }

    public static PayInfo getPayInfo(AliPayHandler handler) {
        return handler.payInfo;
    }

    public static PayCallback getPayCallback(AliPayHandler handler) {
        return handler.payCallback;
    }

    /** The order being paid: its pay type. */
    public static class PayInfo {
        private final int payType;

        public PayInfo(int payType) {
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }
    }
}
