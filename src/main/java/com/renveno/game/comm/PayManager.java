/*
 * Starts payment flows: a URL opened by a VIEW intent, Alipay through PayTask, WeChat app pay, and
 * WeChat mini-program launches. The WeChat paths first require a registered IWXAPI from
 * WechatManager that passes a minimum support level. Only the Alipay result comes back to the
 * caller, through the Consumer; the WeChat methods only send the request and show a toast. Reached
 * through getInstance, since the constructor is private.
 */
package com.renveno.game.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.network.transformers.TransformersFactory;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renveno.game.R;
import com.renveno.game.bean.other.WXPayBean;
import com.renveno.game.bean.other.WXPayMiniProgramBean;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {

    public static class SingletonHolder {
        private static final PayManager instance = new PayManager();

        private SingletonHolder() {
        }
    }

    private PayManager() {

    }

    public static PayManager getInstance() {
        return PayManager.SingletonHolder.instance;
    }

    /**
     * 阿里生活支付
     */
    public void payAliLife(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when context is not an Activity.
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 支付宝支付
     */
    public void payAlipay(final Context context, final String payParams, Consumer<Map<String, String>> observer) {
        // payV2 blocks until the Alipay flow ends, so it runs inside an Observable with the
        // threads set by defaultSchedulers. Its true argument asks the SDK to show its loading
        // view. The context must be an Activity, or the cast fails and the stream errors.
        Observable.<Map<String, String>>create(emitter -> {
            PayTask aliPay = new PayTask((Activity) context);
            emitter.onNext(aliPay.payV2(payParams, true));
            emitter.onComplete();
        }).compose(TransformersFactory.<Map<String, String>>defaultSchedulers()).doOnError(e -> e.printStackTrace()).subscribe(observer);

    }

    /**
     * 微信支付
     */
    public void payWeChat(Context context, final WXPayBean wxPayBean) {
        // A missing api or a support level below the threshold stops the payment with a toast
        // before any request is built.
        IWXAPI api = WechatManager.getInstance().getIwxapi(context);
        // 570425345: 支持支付的最低微信 SDK 版本
        if (api == null || api.getWXAppSupportAPI() < 570425345) {
            BaseProvider.provideToast().show(context, context.getString(R.string.wx_version_low));
            return;
        }
        PayReq request = null;

        try {
            // The fields are copied as-is from the server-provided bean; the pay_call_normal toast
            // appears once sendReq returns, before WeChat reports any result.
            request = new PayReq();
            request.appId = wxPayBean.getAppid();
            request.partnerId = wxPayBean.getPartnerid();
            request.prepayId = wxPayBean.getPrepayid();
            request.nonceStr = wxPayBean.getNoncestr();
            request.timeStamp = wxPayBean.getTimestamp();
            request.packageValue = wxPayBean.getPackageX();
            request.sign = wxPayBean.getSign();
            api.sendReq(request);
            BaseProvider.provideToast().show(context, context.getString(R.string.pay_call_normal));
        } catch (Exception e) {
            e.printStackTrace();
            BaseProvider.provideToast().show(context, e.getMessage());
        }
    }

    /**
     * 微信小程序支付
     */
    public void payWeChatMiniProgram(Context context, final WXPayMiniProgramBean wxPayMiniProgramBean) {
        IWXAPI api = WechatManager.getInstance().getIwxapi(context);
        // 570425345: 支持支付的最低微信 SDK 版本
        if (api == null || api.getWXAppSupportAPI() < 570425345) {
            BaseProvider.provideToast().show(context, context.getString(R.string.wx_version_low));
            return;
        }
        try {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wxPayMiniProgramBean.getUserName(); // 小程序原始id
            req.path = wxPayMiniProgramBean.getPath(); // 拉起小程序的路径
            // Always 0 here; the mini-program type is not taken from the bean.
            req.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
            api.sendReq(req);
            BaseProvider.provideToast().show(context, context.getString(R.string.pay_call_normal));
        } catch (Exception e) {
            e.printStackTrace();
            BaseProvider.provideToast().show(context, e.getMessage());
        }
    }

    /**
     * Reads wx_app_id, gh_ori_id, path_url and miniProgramType from a JSON string, then registers
     * a fresh IWXAPI for that app id. A missing miniProgramType is caught inside and leaves the
     * default type. A non-numeric value throws NumberFormatException instead, which reaches the
     * outer catch and cancels the launch with a toast.
     */
    public void wxPaySXy(Context context, String wxPayMiniProgramBean) {
        try {
            JSONObject jsonSxy = new JSONObject(wxPayMiniProgramBean);
            String wx_app_id = jsonSxy.getString("wx_app_id");
            IWXAPI apiSXY = WXAPIFactory.createWXAPI(context, wx_app_id);
            apiSXY.registerApp(wx_app_id);
            WXLaunchMiniProgram.Req reqSXY = new WXLaunchMiniProgram.Req();
            reqSXY.userName = jsonSxy.getString("gh_ori_id"); // 小程序原始id
            reqSXY.path = jsonSxy.getString("path_url"); // 拉起小程序的路径
            try {
                reqSXY.miniprogramType = Integer.parseInt(jsonSxy.getString("miniProgramType")); // 可选打开 开发版，体验版和正式版
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiSXY.sendReq(reqSXY);
        } catch (Exception e) {
            Logger.d("调取支付参数错误");
            BaseProvider.provideToast().show(context, "调取支付参数错误");
        }
    }

}
