/*
 * Binds NewestDialog's title, description and button views and routes button clicks to
 * onViewClicked through a debouncing listener. The button is also kept in a field of its own so
 * that unbind can detach its listener.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewestDialog_ViewBinding implements Unbinder {
    private NewestDialog target;

    /**
     * Held separately from target's field, so unbind can still remove the listener after target's
     * fields are nulled.
     */
    private View dialogCommonBtnView;

    public NewestDialog_ViewBinding(NewestDialog target) {
        // The decor view is used as the search root, so the dialog's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public NewestDialog_ViewBinding(NewestDialog target, View source) {
        this.target = target;

        target.dialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'dialogCommonTitle'", TextView.class);
        target.dialogCommonDes = Utils.findRequiredViewAsType(source, R.id.dialog_common_des, "field 'dialogCommonDes'", TextView.class);
        View view;
        // The message names both the field and the click method, so a missing view reports what
        // needed it.
        view = Utils.findRequiredView(source, R.id.dialog_common_btn, "field 'dialogCommonBtn' and method 'onViewClicked'");
        target.dialogCommonBtn = Utils.castView(view, R.id.dialog_common_btn, "field 'dialogCommonBtn'", TextView.class);
        dialogCommonBtnView = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick
        // succession, so one tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewestDialog target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogCommonTitle = null;
        target.dialogCommonDes = null;
        target.dialogCommonBtn = null;

        // Detaching the listener drops the view's reference back to the dialog.
        dialogCommonBtnView.setOnClickListener(null);
        dialogCommonBtnView = null;
    }
}
