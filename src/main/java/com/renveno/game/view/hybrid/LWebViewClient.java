/*
 * A WebViewClient that hides the WebView's parent when a load error occurs and cancels on SSL
 * errors. It also routes navigation by URL: WeChat and Alipay schemes and .apk links go to
 * external apps, and wx.tenpay.com pages are reloaded with a stored Referer. The activity reported
 * as current is finished two seconds later. The same routing exists in shouldOverrideUrlLoading
 * and in onPageStarted, and the shared isLoadUrl flag makes onPageStarted run it only while
 * shouldOverrideUrlLoading has not yet fired. firstVisitWXH5PayUrl limits the Referer reload to a
 * single time for each client.
 */
package com.renveno.game.view.hybrid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.Constants;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.utils.ApkUtils;
import com.comm.lib.utils.ThreadUtil;
import com.renveno.game.R;

import java.util.HashMap;

import org.json.JSONObject;

public class LWebViewClient extends WebViewClient {
    /**
     * Either routing method clears this on the first wx.tenpay.com URL it sees, and nothing in
     * this class sets it back to true.
     */
    public boolean firstVisitWXH5PayUrl = true;

    public LWebViewClient() {
    }

    public void hideErrorPage(WebView webView) {
        // Hides the WebView's direct parent, and the WebView with it; the parent must be a
        // LinearLayout for the cast to succeed.
        LinearLayout linearlayout = (LinearLayout) webView.getParent();
        if (linearlayout != null) {
            linearlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This WebResourceRequest overload is called for any failing resource, such as an image or
        // iframe, not only the main page, so one broken subresource hides the whole view.
        hideErrorPage(view);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时不再继续加载
        handler.cancel();

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Records that routing ran here, so onPageStarted skips its duplicate copy from now on.
        isLoadUrl = true;

        // Payment schemes go to the system as ACTION_VIEW so the wallet app opens, and control
        // then falls through to return true so the WebView never loads them itself.
        if (url.startsWith("weixin:")
                || url.startsWith("alipayqr")
                || url.startsWith("alipays://")) {
            //微信支付方式
            if (url.startsWith("weixin:") && !ApkUtils.isAppInstalled(view.getContext(), "com.tencent.mm")) {
                BaseProvider.provideToast().show(view.getContext(), view.getContext().getString(R.string.wechat_not_install));
                return true;
            }
            // A failure to start the external app, such as no handler for the scheme, is printed
            // and swallowed; loading stays suppressed.
            try {
                //交给外部支付应用处理
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (url.contains("wx.tenpay.com")) {
            //4.4.3/4.4.4 以外的版本直接带Referer加载
            final String referer = KSPManager.getInstance().getString(Constants.PAY_REFERER, "");
            // The release is compared as an exact string, so only devices reporting exactly 4.4.3
            // or 4.4.4 take the script-redirect path below.
            String release = Build.VERSION.RELEASE;
            if (!"4.4.3".equals(release) && !"4.4.4".equals(release)) {
                // On the first visit the same URL is reloaded with the Referer header and the
                // finish timer is posted; later visits return true without loading anything.
                if (firstVisitWXH5PayUrl) {
                    firstVisitWXH5PayUrl = false;
                    HashMap<String, String> extraHeaders = new HashMap<>(1);
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    //2秒后finish当前activity
                    ThreadUtil.getMainThreadHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Finishes whatever AppManager reports as current when the two seconds
                            // are up, which is looked up at that moment and not captured now.
                            AppManager.getInstance().currentActivity().finish();
                        }
                    }, 2000L);
                }
                return true;
            }
            if (firstVisitWXH5PayUrl) {
                firstVisitWXH5PayUrl = false;
                // JSONObject.quote turns the URL into a JavaScript string literal. Loading the
                // snippet with the stored referer as base URL issues the redirect from a document
                // whose address is that referer.
                String data = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>";
                view.loadDataWithBaseURL(referer, data, "text/html", "utf-8", null);
            }
            //2秒后finish当前activity
            ThreadUtil.getMainThreadHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManager.getInstance().currentActivity().finish();
                }
            }, 2000L);
            // Returning false lets the WebView go on loading the tenpay URL itself.
            return false;
        } else if (url.endsWith(".apk")) {
            // Unlike the payment branch, this startActivity has no try/catch around it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);
            return true;
        } else {
            // Every other URL gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Reached only from the payment-scheme branch.
        return true;
    }

    /**
     * Nothing in this class resets this flag, so once shouldOverrideUrlLoading has fired,
     * onPageStarted stops routing for the rest of this client's life.
     */
    public boolean isLoadUrl = false;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        // Covers loads that never pass through shouldOverrideUrlLoading, such as the first page
        // the app starts with loadUrl.
        if (!isLoadUrl) {
            isLoadUrl = true;
            //跳转到微信/支付宝支付
            if (url.startsWith("weixin:")
                    || url.startsWith("alipayqr")
                    || url.startsWith("alipays://")) {

                //微信支付方式
                if (url.startsWith("weixin:") && !ApkUtils.isAppInstalled(view.getContext(), "com.tencent.mm")) {
                    BaseProvider.provideToast().show(view.getContext(), view.getContext().getString(R.string.wechat_not_install));
                    // This early return skips super.onPageStarted as well.
                    return;
                }
                try {
                    //交给外部支付应用处理
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.contains("wx.tenpay.com")) {
                //4.4.3/4.4.4 以外的版本直接带Referer加载
                final String referer = KSPManager.getInstance().getString(Constants.PAY_REFERER, "");
                String release = Build.VERSION.RELEASE;
                if (!"4.4.3".equals(release) && !"4.4.4".equals(release)) {
                    if (firstVisitWXH5PayUrl) {
                        firstVisitWXH5PayUrl = false;
                        HashMap<String, String> extraHeaders = new HashMap<>(1);
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);
                        //2秒后finish当前activity
                        ThreadUtil.getMainThreadHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance().currentActivity().finish();
                            }
                        }, 2000L);
                    }
                } else {
                    if (firstVisitWXH5PayUrl) {
                        firstVisitWXH5PayUrl = false;
                        String data = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>";
                        view.loadDataWithBaseURL(referer, data, "text/html", "utf-8", null);
                    }
                    //2秒后finish当前activity
                    ThreadUtil.getMainThreadHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppManager.getInstance().currentActivity().finish();
                        }
                    }, 2000L);
                }
            } else if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
            }
        }

        // Reached on every path except the WeChat-missing return above.
        super.onPageStarted(view, url, favicon);

    }
}
