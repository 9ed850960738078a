/*
 * Butter Knife binding for the password screen. It fills the tip, both password fields and the
 * confirm button from the given root, or from the decor view when no root is passed. The confirm
 * button is routed to onClicked through a debouncing listener. unbind clears the fields and
 * detaches that listener, and can run only once.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindUserPwdActivity_ViewBinding implements Unbinder {
    private BindUserPwdActivity target;

    /**
     * Keeps the confirm button so unbind can detach its listener.
     */
    private View view7f08063a;

    public BindUserPwdActivity_ViewBinding(BindUserPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindUserPwdActivity_ViewBinding(final BindUserPwdActivity target, View source) {
        this.target = target;

        View view;
        target.bindTip = Utils.findRequiredViewAsType(source, R.id.bind_tip, "field 'bindTip'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
        target.newpwd = Utils.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", EditText.class);
        // Found once as a View because it is both stored in a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.up_num_bind_ok_btn, "field 'upNumBindOkBtn' and method 'onClicked'");
        target.upNumBindOkBtn = Utils.castView(view, R.id.up_num_bind_ok_btn, "field 'upNumBindOkBtn'", Button.class);
        view7f08063a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindUserPwdActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind because target was cleared on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bindTip = null;
        target.pwd = null;
        target.newpwd = null;
        target.upNumBindOkBtn = null;

        view7f08063a.setOnClickListener(null);
        view7f08063a = null;
    }
}
