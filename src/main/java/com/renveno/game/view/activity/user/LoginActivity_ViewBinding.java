/*
 * Binds the views in LoginActivity's layout to the activity's fields and sends clicks from fifteen
 * views to the activity's single onViewClicked(View) method. The constructor looks up each view
 * under a root view by id and casts it to the field's declared type. For each clickable view it
 * installs a DebouncingOnClickListener that passes the clicked view on. It also keeps its own
 * reference to every click-wired view. Later, unbind() clears the activity's fields and then uses
 * those references to detach the listeners. One instance binds once and can be unbound only once.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so this instance is the handle that releases every binding
 * the constructor made.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs. A null value means unbinding has already
     * happened, which is why unbind() checks it first.
     */
    private LoginActivity target;

    /**
     * Each of these fields holds one view that got a click listener. Four of those views have no
     * matching field on the activity, so these fields are the only way unbind() can reach them to
     * remove their listeners.
     */
    private View view7f08033e;
    private View view7f08033b;
    private View view7f080338;
    private View view7f080341;
    private View view7f08033c;
    private View view7f080638;
    private View view7f080585;
    private View view7f080586;
    private View view7f080587;
    private View view7f080304;
    private View view7f080345;
    private View view7f080303;
    private View view7f080343;
    private View view7f0806a9;
    private View view7f080645;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required-view lookups find nothing and throw.
     */
    public LoginActivity_ViewBinding(final LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Lookups run in a fixed order, and the first view
     * that is missing or has the wrong type throws an IllegalStateException from ButterKnife's
     * Utils. Fields bound before that point keep their values.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // A reused scratch variable. Each view that is both a field and a click target is fetched
        // as a plain View, cast into its field, stored in its own view field, and then given a
        // listener.
        View view;
        // Views without click handling use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
        // The description string is used only in the exception message when the view is missing,
        // where it names both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.login_phone_number_cleanup, "field 'loginPhoneNumberCleanup' and method 'onViewClicked'");
        target.loginPhoneNumberCleanup = Utils.castView(view, R.id.login_phone_number_cleanup, "field 'loginPhoneNumberCleanup'", ImageView.class);
        view7f08033e = view;
        // Every listener passes the clicked view itself, so onViewClicked must tell the sources
        // apart by the view's id. DebouncingOnClickListener shares one enabled flag across all its
        // instances and turns it back on through a later post to the view. A second tap before
        // that post runs, on this view or any other debounced one, is dropped.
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
        view = Utils.findRequiredView(source, R.id.login_agreement_service, "field 'loginAgreementService' and method 'onViewClicked'");
        target.loginAgreementService = Utils.castView(view, R.id.login_agreement_service, "field 'loginAgreementService'", TextView.class);
        view7f080338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_user_privacy, "field 'loginUserPrivacy' and method 'onViewClicked'");
        target.loginUserPrivacy = Utils.castView(view, R.id.login_user_privacy, "field 'loginUserPrivacy'", TextView.class);
        view7f080341 = view;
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
        view = Utils.findRequiredView(source, R.id.up_num_bind_code_btn, "field 'upNumBindCodeBtn' and method 'onViewClicked'");
        target.upNumBindCodeBtn = Utils.castView(view, R.id.up_num_bind_code_btn, "field 'upNumBindCodeBtn'", Button.class);
        view7f080638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The code entry field gets no listener; only the button next to it receives clicks.
        target.upNumBindCodeEdit = Utils.findRequiredViewAsType(source, R.id.up_num_bind_code_edit, "field 'upNumBindCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
        target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
        view7f080585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tabView1 to tabView3 are bound as plain View with no cast, so any view type with these
        // ids is accepted.
        target.tabView1 = Utils.findRequiredView(source, R.id.tabView1, "field 'tabView1'");
        view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
        target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
        view7f080586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabView2 = Utils.findRequiredView(source, R.id.tabView2, "field 'tabView2'");
        view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
        target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
        view7f080587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabView3 = Utils.findRequiredView(source, R.id.tabView3, "field 'tabView3'");
        // These four containers, and the edit and text fields bound after them, are only looked
        // up; no clicks are wired to them.
        target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phoneLogin, "field 'phoneLogin'", LinearLayout.class);
        target.zhanghaoLogin = Utils.findRequiredViewAsType(source, R.id.zhanghaoLogin, "field 'zhanghaoLogin'", LinearLayout.class);
        target.zhuce = Utils.findRequiredViewAsType(source, R.id.zhuce, "field 'zhuce'", LinearLayout.class);
        target.loginSwtichVerityway = Utils.findRequiredViewAsType(source, R.id.login_swtich_verityway, "field 'loginSwtichVerityway'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.kuaisudenglu_zh, "field 'kuaisudenglu_zh' and method 'onViewClicked'");
        target.kuaisudenglu_zh = Utils.castView(view, R.id.kuaisudenglu_zh, "field 'kuaisudenglu_zh'", TextView.class);
        view7f080304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.login_zh = Utils.findRequiredViewAsType(source, R.id.login_zh, "field 'login_zh'", EditText.class);
        target.login_zh_mima = Utils.findRequiredViewAsType(source, R.id.login_zh_mima, "field 'login_zh_mima'", EditText.class);
        target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
        target.zhuce_pwd = Utils.findRequiredViewAsType(source, R.id.zhuce_pwd, "field 'zhuce_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_zhuce, "field 'login_zhuce' and method 'onViewClicked'");
        target.login_zhuce = Utils.castView(view, R.id.login_zhuce, "field 'login_zhuce'", Button.class);
        view7f080345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // From here on, views are required only for their click handler. The description names no
        // field, the activity gets no reference to the view, and the view field here is the only
        // reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.kuaisudenglu, "method 'onViewClicked'");
        view7f080303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_zh_btn, "method 'onViewClicked'");
        view7f080343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuce_kuaisudenglu, "method 'onViewClicked'");
        view7f0806a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_num_voice2_tv, "method 'onViewClicked'");
        view7f080645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the activity's fields first, then detaches each listener and drops the stored view. A
     * second call throws, because the first call set target to null.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before any other work, so a repeated call trips the guard above even if
        // this call fails partway through.
        this.target = null;

        // The activity's fields go back to null so it no longer points at the bound views. Any
        // LoginActivity code that reads them after unbind sees null.
        target.loginPhoneNumber = null;
        target.loginPhoneNumberCleanup = null;
        target.loginConfirm = null;
        target.loginAgreementService = null;
        target.loginUserPrivacy = null;
        target.loginForgetPwd = null;
        target.upNumBindCodeBtn = null;
        target.upNumBindCodeEdit = null;
        target.tab1 = null;
        target.tabView1 = null;
        target.tab2 = null;
        target.tabView2 = null;
        target.tab3 = null;
        target.tabView3 = null;
        target.phoneLogin = null;
        target.zhanghaoLogin = null;
        target.zhuce = null;
        target.loginSwtichVerityway = null;
        target.kuaisudenglu_zh = null;
        target.login_zh = null;
        target.login_zh_mima = null;
        target.zhanghao = null;
        target.zhuce_pwd = null;
        target.login_zhuce = null;
        target.checkbox = null;

        // Each anonymous listener captures target. If a listener stayed on a view that outlives
        // this binding, it would keep the activity reachable and could still call onViewClicked
        // after unbinding.
        view7f08033e.setOnClickListener(null);
        view7f08033e = null;
        view7f08033b.setOnClickListener(null);
        view7f08033b = null;
        view7f080338.setOnClickListener(null);
        view7f080338 = null;
        view7f080341.setOnClickListener(null);
        view7f080341 = null;
        view7f08033c.setOnClickListener(null);
        view7f08033c = null;
        view7f080638.setOnClickListener(null);
        view7f080638 = null;
        view7f080585.setOnClickListener(null);
        view7f080585 = null;
        view7f080586.setOnClickListener(null);
        view7f080586 = null;
        view7f080587.setOnClickListener(null);
        view7f080587 = null;
        view7f080304.setOnClickListener(null);
        view7f080304 = null;
        view7f080345.setOnClickListener(null);
        view7f080345 = null;
        view7f080303.setOnClickListener(null);
        view7f080303 = null;
        view7f080343.setOnClickListener(null);
        view7f080343 = null;
        view7f0806a9.setOnClickListener(null);
        view7f0806a9 = null;
        view7f080645.setOnClickListener(null);
        view7f080645 = null;
    }
}
