// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the members this app uses.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives the WebView that an AgentWeb put into its parent. */
public interface WebCreator {
    WebView getWebView();
}
