package com.comm.lib.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A WebView under a thin progress bar, stacked in a vertical LinearLayout: LWebViewClient hides a
 * page that fails to load by casting the WebView's parent to LinearLayout. The page's owner sets
 * the clients and drives the bar (getmProgressview()) from its WebChromeClient.
 */
public class ProgressWebView extends LinearLayout {

    private WebView mWebView;
    private ProgressBar mProgressview;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mProgressview = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressview.setMax(100);
        int height = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(mProgressview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public ProgressBar getmProgressview() {
        return mProgressview;
    }

    public WebSettings getSetting() {
        return mWebView.getSettings();
    }

    public void loadUrl(String url) {
        mProgressview.setVisibility(VISIBLE);
        mWebView.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    public void reload() {
        mWebView.reload();
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    /**
     * Frees the WebView; the view cannot load pages afterwards.
     */
    public void destroy() {
        removeView(mWebView);
        mWebView.stopLoading();
        mWebView.destroy();
    }
}
