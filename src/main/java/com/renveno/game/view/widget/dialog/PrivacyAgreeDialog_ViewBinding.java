/*
 * Attaches debouncing click listeners to four views of PrivacyAgreeDialog, each forwarding to its
 * onViewClicked. The dialog has no bound view fields. The views are kept here only so that unbind
 * can remove their listeners.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyAgreeDialog_ViewBinding implements Unbinder {
    private PrivacyAgreeDialog target;

    /**
     * These four references exist only for unbind, since the target has no view fields to hold
     * them.
     */
    private View privacyView;

    private View privacy2View;

    private View agreeYesView;

    private View agreeNoView;

    public PrivacyAgreeDialog_ViewBinding(PrivacyAgreeDialog target) {
        // Searches the window's decor view, so the dialog's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyAgreeDialog_ViewBinding(PrivacyAgreeDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing from the layout, naming the method that needed it.
        view = Utils.findRequiredView(source, R.id.dialog_permission_privacy, "method 'onViewClicked'");
        privacyView = view;
        // Every listener calls the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second agreement link binds the same way as the first.
        view = Utils.findRequiredView(source, R.id.dialog_permission_privacy2, "method 'onViewClicked'");
        privacy2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agree and decline buttons bind the same way; the dialog decides by id whether to
        // dismiss.
        view = Utils.findRequiredView(source, R.id.dialog_permission_agree_yes, "method 'onViewClicked'");
        agreeYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_permission_agree_no, "method 'onViewClicked'");
        agreeNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the view's reference back to the dialog before the field is
        // nulled.
        privacyView.setOnClickListener(null);
        privacyView = null;
        privacy2View.setOnClickListener(null);
        privacy2View = null;
        agreeYesView.setOnClickListener(null);
        agreeYesView = null;
        agreeNoView.setOnClickListener(null);
        agreeNoView = null;
    }
}
