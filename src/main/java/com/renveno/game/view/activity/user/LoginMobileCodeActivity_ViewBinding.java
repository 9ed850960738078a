/*
 * Binds the seven fields of LoginMobileCodeActivity to views in its layout and sends clicks from
 * five of them to the activity's onViewClicked(View). The constructor looks up and casts each
 * view, and for clickable ones also stores the view and attaches a DebouncingOnClickListener.
 * unbind() later nulls the activity's fields, removes those listeners and releases the stored
 * views, and it may run only once.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;
import com.renveno.game.view.widget.VerifyCodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginMobileCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses null to detect a second call.
     */
    private LoginMobileCodeActivity target;

    /**
     * Each clickable view is stored here as well as in the activity's field. The activity's fields
     * are nulled first in unbind(), so these fields are what let it remove the listeners
     * afterwards.
     */
    private View view7f080339;
    private View view7f08033f;
    private View view7f080340;
    private View view7f08033b;
    private View view7f08033c;

    /**
     * Searches the window's decor view, so the activity's layout must already be set, or the first
     * lookup throws.
     */
    public LoginMobileCodeActivity_ViewBinding(final LoginMobileCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and the first view that is missing or of the wrong type throws
     * an IllegalStateException from ButterKnife's Utils. Fields bound before that point stay set.
     */
    public LoginMobileCodeActivity_ViewBinding(final LoginMobileCodeActivity target, View source) {
        this.target = target;

        // A reused scratch variable holding each clickable view between the lookup, the cast,
        // storing it and attaching its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onViewClicked'");
        target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
        view7f080339 = view;
        // All five listeners forward to the same onViewClicked, which dispatches on the view's id.
        // Debouncing drops a second tap that arrives before the shared listener flag is turned
        // back on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone label and the code entry view are only looked up. They get no listener, so
        // nothing is stored for unbinding them.
        target.loginCodePhone = Utils.findRequiredViewAsType(source, R.id.login_code_phone, "field 'loginCodePhone'", TextView.class);
        // Cast to the app's VerifyCodeView, so the layout must use that type for this id.
        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
        view = Utils.findRequiredView(source, R.id.login_send_authcode, "field 'loginSendAuthcode' and method 'onViewClicked'");
        target.loginSendAuthcode = Utils.castView(view, R.id.login_send_authcode, "field 'loginSendAuthcode'", TextView.class);
        view7f08033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_swtich_verityway, "field 'loginSwtichVerityway' and method 'onViewClicked'");
        target.loginSwtichVerityway = Utils.castView(view, R.id.login_swtich_verityway, "field 'loginSwtichVerityway'", TextView.class);
        view7f080340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_confirm, "field 'loginConfirm' and method 'onViewClicked'");
        target.loginConfirm = Utils.castView(view, R.id.login_confirm, "field 'loginConfirm'", Button.class);
        view7f08033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_pwd, "field 'loginForgetPwd' and method 'onViewClicked'");
        target.loginForgetPwd = Utils.castView(view, R.id.login_forget_pwd, "field 'loginForgetPwd'", TextView.class);
        view7f08033c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws, because target is already null. Otherwise it clears the fields and
     * then detaches every listener.
     */
    @Override
    public void unbind() {
        LoginMobileCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so a repeated call is caught by the guard even if this
        // one fails partway through.
        this.target = null;

        // After this the activity's view fields are null. Callbacks that run later, such as the
        // countdown finish listener, must check them before use.
        target.loginBack = null;
        target.loginCodePhone = null;
        target.verifyCodeView = null;
        target.loginSendAuthcode = null;
        target.loginSwtichVerityway = null;
        target.loginConfirm = null;
        target.loginForgetPwd = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable or calling onViewClicked after unbinding.
        view7f080339.setOnClickListener(null);
        view7f080339 = null;
        view7f08033f.setOnClickListener(null);
        view7f08033f = null;
        view7f080340.setOnClickListener(null);
        view7f080340 = null;
        view7f08033b.setOnClickListener(null);
        view7f08033b = null;
        view7f08033c.setOnClickListener(null);
        view7f08033c = null;
    }
}
