// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the members this app uses.
package com.just.agentweb;

/** Passes the page's lifecycle to its WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
