/*
 * Runs on the looper of the thread that created it and turns the Alipay result map sent by
 * AliPayTask as message 1 into pay callbacks. It first reports the raw result, then, when a result
 * status is present, logs a pay_return_code statistics event and maps the status to success,
 * cancel or a failure message.
 */
package app.pay.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.iapppay.alpha.interfaces.callback.PayCallback;
import com.iapppay.alpha.interfaces.network.HttpReqTask;
import com.iapppay.alpha.pay.channel.alipay.AliPayHandler;
import com.iapppay.alpha.pay.channel.alipay.PayResult;

import app.log.Logger;
import app.network.StatisticsUtils;

import java.util.HashMap;
import java.util.Map;

public class AliPayResultHandler extends Handler
{

    public final AliPayHandler payHandler;

    public AliPayResultHandler(AliPayHandler payHandler)
    {
        this.payHandler = payHandler;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Other message codes are ignored.
        switch (msg.what) {
            case 1:
                // Reporting happens before parsing, so even a result with no status is reported.
                HttpReqTask.getInstance().payReport(AliPayHandler.getPayInfo(payHandler), msg.obj.toString());
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // A missing or empty status is treated as a plain failure.
                if (!TextUtils.isEmpty(resultInfo)) {
                    String resultStatus = payResult.getResultStatus();
                    Map<String, String> map = new HashMap<String, String>();
                    if (AliPayHandler.getPayInfo(payHandler) != null) {
                        map.put("paytype", String.valueOf(AliPayHandler.getPayInfo(payHandler).getPayType()));
                    }
                    map.put("code", resultStatus);
                    StatisticsUtils.reportEventWithParams("pay_return_code", map);
                    // 9000 leads to onPaySuccess; 8000 to onPayFail with an in-progress message,
                    // 6001 to onPayCancel, 6002 to a network-error message and anything else to a
                    // generic failure.
                    if (resultStatus.equals("9000")) {
                        Logger.debug(AliPayHandler.TAG, "---支付成功log-");
                        AliPayHandler.getPayCallback(payHandler).onPaySuccess();
                    } else {
                        PayCallback callback = AliPayHandler.getPayCallback(payHandler);
                        if (resultStatus.equals("8000")) {
                            callback.onPayFail("正在处理中");
                        } else if (resultStatus.equals("6001")) {
                            callback.onPayCancel(6001);
                        } else if (resultStatus.equals("6002")) {
                            callback.onPayFail("网络连接出错");
                        } else {
                            callback.onPayFail("支付失败");
                        }
                    }
                } else {
                    AliPayHandler.getPayCallback(payHandler).onPayFail("支付失败");
                }
                break;
        }
    }
}
