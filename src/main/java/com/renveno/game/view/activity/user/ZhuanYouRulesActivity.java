package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.comm.lib.view.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;

import java.util.Objects;

public final class ZhuanYouRulesActivity extends BaseActivity {
    @Override
    public void TODO(@Nullable Bundle savedInstanceState) {
        setActionBarTitleDefault("转游规则");
        StatusBarUtil.statusBarBlackTextColor(getActivity());
        data = getIntent().getStringExtra("data");
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills the
        // container.
        this.mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(Objects.requireNonNull(((LinearLayout) findViewById(R.id.linearView))), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get();
        // Each step below is null-checked, so a missing extra, AgentWeb, creator or WebView skips
        // loading without throwing.
        if (data != null) {
            WebCreator webCreator = null;
            if (getMAgentWeb() != null) {
                AgentWeb mAgentWeb = getMAgentWeb();
                webCreator = mAgentWeb.getWebCreator();
            }
            if (webCreator != null) {
                WebView webView = webCreator.getWebView();
                if (webView != null) {
                    // With a null base URL and a null history URL, the page is built from the HTML
                    // string alone, as text/html.
                    webView.loadDataWithBaseURL(null, data, "text/html", "charset=UTF-8", null);
                }
            }
        }
    }

    public final String getData() {
        return data;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    private String data;
    private AgentWeb mAgentWeb;

    public final AgentWeb getMAgentWeb() {
        return mAgentWeb;
    }

    public final void setMAgentWeb(@Nullable AgentWeb mAgentWeb) {
        this.mAgentWeb = mAgentWeb;
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_zhuanyourules;
    }
}
