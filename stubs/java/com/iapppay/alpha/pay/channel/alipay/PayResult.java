// Plain stand-in for the iapppay payment SDK (com.iapppay.alpha), a service not rebuilt here: nothing is paid or reported through it; the app pays through the served Alipay SDK.
package com.iapppay.alpha.pay.channel.alipay;

import java.util.Map;

/** Reads the status of an Alipay payV2 result map ("9000" = paid). */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
