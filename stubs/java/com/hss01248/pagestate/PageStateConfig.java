// Stand-in for PageStateManager (com.hss01248.pagestate), which no registry here serves: only the members this app uses.
package com.hss01248.pagestate;

import android.view.View;

/** What a page tells its PageStateManager: how to retry, the first state and the empty text. */
public abstract class PageStateConfig {
    /** Called when the error view is clicked, and by default when the empty view is. */
    public abstract void onRetry(View retryView);

    /** Whether the page starts showing the loading view (else its content). */
    public boolean isFirstStateLoading() {
        return true;
    }

    /** Text for the empty view; null keeps the layout's own text. */
    public String emptyMsg() {
        return null;
    }

    public void onEmtptyViewClicked(View emptyView) {
        onRetry(emptyView);
    }

    /** A layout for this page's empty view; 0 uses the one set in initInAppOnCreate. */
    public int customEmptyLayoutId() {
        return 0;
    }
}
