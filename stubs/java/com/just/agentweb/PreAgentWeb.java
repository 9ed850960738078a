// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the members this app uses.
package com.just.agentweb;

import android.text.TextUtils;

/** An AgentWeb whose WebView is in place; get() hands it over, go(url) also loads a page. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb get() {
        return agentWeb;
    }

    /** Loads url unless it is empty. */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
