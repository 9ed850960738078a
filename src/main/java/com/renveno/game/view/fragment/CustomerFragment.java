package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.ProgressWebView;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;
import com.renveno.game.R;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.event.IConfigListener;

/**
 * @Description: 客服 (首页第三个页签): 在页面内打开配置里的客服地址 (ConfigUtils.getCUSTOMER_SERVICE)。
 * 配置给的是链接时加载该链接, 给的是一段 html 时直接显示它 (与其他地方打开客服的浏览页一致);
 * 还没有配置时先向服务端取一次配置。
 */
public class CustomerFragment extends BaseFragment {

    public TextView customerTitleTv;
    public ProgressWebView customerWebView;
    /**
     * What the page shows now: a link or html; null until loaded.
     */
    public String customerService;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_customer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleTv = view.findViewById(R.id.customer_title_tv);
        titleTv.setText("客服");
        customerTitleTv = titleTv;
        ProgressWebView webView = view.findViewById(R.id.customer_webview);
        customerWebView = webView;
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = customerWebView.getSetting();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside the page, so back returns through them (onBackPressedSupport).
        customerWebView.getmWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
        customerWebView.getmWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                customerWebView.getmProgressview().setProgress(newProgress);
                customerWebView.getmProgressview().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        pageStateManager = PageStateManager.initWhenUse(customerWebView, new PageStateConfig() {
            @Override
            public void onRetry(View retryView) {
                loadCustomerService();
            }

            @Override
            public String emptyMsg() {
                return "暂无客服信息\n点击重试";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }
        });
        String url = ConfigUtils.getInstance().getCUSTOMER_SERVICE();
        if (TextUtils.isEmpty(url)) {
            loadCustomerService();
        } else {
            showCustomerService(url);
        }
    }

    /**
     * Fetches the config again (the address may have changed or never been stored), then shows it.
     * On failure whatever is stored is shown.
     */
    public void loadCustomerService() {
        pageStateManager.showLoading();
        OthersModelImpl.getInstance().getConfig(new IConfigListener() {
            @Override
            public void Success() {
                showCustomerService(ConfigUtils.getInstance().getCUSTOMER_SERVICE());
            }

            @Override
            public void Error() {
                showCustomerService(ConfigUtils.getInstance().getCUSTOMER_SERVICE());
            }
        });
    }

    public void showCustomerService(String url) {
        if (customerWebView == null) return;
        if (TextUtils.isEmpty(url)) {
            pageStateManager.showEmpty();
            return;
        }
        customerService = url;
        pageStateManager.showContent();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            customerWebView.loadUrl(url);
        } else {
            customerWebView.loadData(Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (customerWebView != null && isSupportVisible() && customerWebView.canGoBack()) {
            customerWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        if (customerWebView != null) {
            customerWebView.destroy();
            customerWebView = null;
        }
        super.onDestroyView();
    }
}
