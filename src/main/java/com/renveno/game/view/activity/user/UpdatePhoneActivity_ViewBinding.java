/*
 * Binds the views of UpdatePhoneActivity: the constructor looks up each id in the source
 * hierarchy, writes the views into the activity's public fields and attaches debouncing click
 * listeners that route three ids to onClicked. It keeps its own references to the clickable views
 * so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    private View getCodeView;
    private View uLogoutBtnView;
    private View yuyinyanzhengmaView;

    /**
     * Uses the window's decor view, so lookups cover the whole activity layout.
     */
    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is absent; the quoted text names the field or
        // method in that error.
        target.uV1 = Utils.findRequiredView(source, R.id.u_v1, "field 'uV1'");
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClicked'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
        // Kept here because unbind clears the activity's field first and still needs the view to
        // detach its listener.
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClicked'");
        target.uLogoutBtn = Utils.castView(view, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
        uLogoutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.login_swtich_verityway = Utils.findRequiredViewAsType(source, R.id.login_swtich_verityway, "field 'login_swtich_verityway'", LinearLayout.class);
        // This id gets only a click listener, no field.
        view = Utils.findRequiredView(source, R.id.yuyinyanzhengma, "method 'onClicked'");
        yuyinyanzhengmaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        // A second unbind throws; clearing target first makes any repeat call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uV1 = null;
        target.phone = null;
        target.loginPhoneNumber = null;
        target.getCode = null;
        target.uLogoutBtn = null;
        target.login_swtich_verityway = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        uLogoutBtnView.setOnClickListener(null);
        uLogoutBtnView = null;
        yuyinyanzhengmaView.setOnClickListener(null);
        yuyinyanzhengmaView = null;
    }
}
