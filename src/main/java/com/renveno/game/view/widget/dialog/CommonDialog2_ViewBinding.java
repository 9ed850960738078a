/*
 * Binds CommonDialog2's views by ID and routes clicks on clpse and next to its onViewClicked,
 * keeping both clicked views so unbind can detach their listeners. Lookups throw when an ID is
 * missing or the view has another type.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonDialog2_ViewBinding implements Unbinder {
    private CommonDialog2 target;
    private View clpseView;
    private View nextView;

    public CommonDialog2_ViewBinding(CommonDialog2 dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    public CommonDialog2_ViewBinding(CommonDialog2 target, View view) {
        this.target = target;
        View clickView = Utils.findRequiredView(view, R.id.clpse, "field 'clpse' and method 'onViewClicked'");
        target.clpse = Utils.castView(clickView, R.id.clpse, "field 'clpse'", TextView.class);

        this.clpseView = clickView;
        // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main
        // thread runs, so a quick double tap calls onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(clickView, R.id.next, "field 'next'", TextView.class);

        this.nextView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.clpse = null;
            target.next = null;
            target.webView = null;
            // Listeners are removed before the references are dropped, so later taps on these
            // views no longer reach the cleared dialog; a second unbind throws because target is
            // already null.
            this.clpseView.setOnClickListener(null);
            this.clpseView = null;
            this.nextView.setOnClickListener(null);
            this.nextView = null;
        }
    }
}
