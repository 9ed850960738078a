/*
 * Connects UpdatePwdActivity's annotated fields to views in its window and sends clicks on the
 * get-code, submit and voice-code views to its onClicked. The constructor looks up each view by
 * id, assigns the fields, and keeps the clickable views so unbind can detach their listeners
 * later. unbind nulls the activity's view fields and its own references, so any later use must
 * check for null.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    private View getCodeView;
    private View uLogoutBtnView;
    private View voiceCodeView;

    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // The window's decor view serves as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so renaming a layout id breaks binding at creation.
        target.uV1 = Utils.findRequiredView(source, R.id.u_v1, "field 'uV1'");
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);

        View getCode = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClicked'");
        target.getCode = Utils.castView(getCode, R.id.get_code, "field 'getCode'", Button.class);
        getCodeView = getCode;
        // A debouncing listener drops rapid repeat taps, so one tap reaches onClicked once.
        getCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClicked(clickView);
            }
        });

        View uLogoutBtn = Utils.findRequiredView(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClicked'");
        target.uLogoutBtn = Utils.castView(uLogoutBtn, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
        uLogoutBtnView = uLogoutBtn;
        uLogoutBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClicked(clickView);
            }
        });

        target.login_swtich_verityway = Utils.findRequiredViewAsType(source, R.id.login_swtich_verityway, "field 'login_swtich_verityway'", LinearLayout.class);

        // This view has no field, only a click listener, so it is kept solely for unbind.
        View voiceCode = Utils.findRequiredView(source, R.id.yuyinyanzhengma, "method 'onClicked'");
        voiceCodeView = voiceCode;
        voiceCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClicked(clickView);
            }
        });

    }

    @Override
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.uV1 = null;
        target.phone = null;
        target.loginPhoneNumber = null;
        target.getCode = null;
        target.uLogoutBtn = null;
        target.login_swtich_verityway = null;
        // Removing the listeners releases the views' references to the activity and its onClicked.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        uLogoutBtnView.setOnClickListener(null);
        uLogoutBtnView = null;
        voiceCodeView.setOnClickListener(null);
        voiceCodeView = null;
    }
}
