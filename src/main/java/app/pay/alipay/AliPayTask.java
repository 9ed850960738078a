/*
 * Worker thread that runs the blocking payV2 call of Alipay's PayTask with the order string, then
 * sends the result map, possibly null, to the payment's result handler as message 1.
 */
package app.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.iapppay.alpha.pay.channel.alipay.AliPayHandler;

import app.log.Logger;

import java.util.Map;

public class AliPayTask extends Thread
{

    public final AliPayHandler payHandler;
    public final String orderInfo;
    
    public AliPayTask(AliPayHandler payHandler, String orderInfo)
    {
        this.payHandler = payHandler;
        this.orderInfo = orderInfo;
    }
    
    @Override
    public void run()
    {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(AliPayHandler.getActivity(payHandler));
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);
        if (result != null) {
            Logger.debugMap("alipay支付结果：", result);
        }
        // obtainMessage ties the message to that handler, so it is processed on the handler's own
        // thread.
        Message msg = AliPayHandler.getResultHandler(payHandler).obtainMessage(1);
        msg.obj = result;
        AliPayHandler.getResultHandler(payHandler).sendMessage(msg);
    }
}
