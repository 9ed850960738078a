/*
 * Butter Knife binding for the About screen. It fills the three TextView fields and wires the
 * update button and both agreement views to the activity's onClick. Each clickable view is also
 * kept in its own field so that unbind can detach its listener and clear both the activity's
 * fields and its own.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Holds the update button so unbind can remove its listener; the other two view fields do the
     * same for the agreement views.
     */
    private View view7f0800b2;

    private View view7f080699;

    private View view7f0801e5;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // The button is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
        view7f0800b2 = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so a double tap does not start two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // The agreement views are click targets only, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.yinsixieyi, "method 'onClick'");
        view7f080699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuwuxieyi, "method 'onClick'");
        view7f0801e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.version = null;
        target.btnUpdate = null;
        target.desc = null;

        // Detaching each listener drops its reference to the activity, so the views no longer keep
        // the screen alive after unbind.
        view7f0800b2.setOnClickListener(null);
        view7f0800b2 = null;
        view7f080699.setOnClickListener(null);
        view7f080699 = null;
        view7f0801e5.setOnClickListener(null);
        view7f0801e5 = null;
    }
}
