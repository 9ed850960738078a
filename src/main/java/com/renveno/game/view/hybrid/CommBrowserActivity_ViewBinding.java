/*
 * Binds the progress WebView field by id from the window's decor view or from a given root, and
 * nulls it again on unbind. The lookup fails with the field name if the view is missing or of the
 * wrong type.
 */
package com.renveno.game.view.hybrid;

import android.view.View;

import butterknife.Unbinder;

import com.comm.lib.view.widgets.ProgressWebView;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class CommBrowserActivity_ViewBinding implements Unbinder {
    private CommBrowserActivity target;

    public CommBrowserActivity_ViewBinding(CommBrowserActivity target) {
        // The content view must already be set, because the lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CommBrowserActivity_ViewBinding(CommBrowserActivity target, View source) {
        this.target = target;

        target.commbrowserWebview = Utils.findRequiredViewAsType(source, R.id.commbrowser_webview, "field 'commbrowserWebview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        CommBrowserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commbrowserWebview = null;
    }
}
