/*
 * Restyles the inherited phone binding screen with its own action bar title, colors and layout. It
 * keeps the confirm button disabled until the verification code field holds text.
 */
package com.renveno.game.viewv1.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.UpdateBindPhoneActivity;

public final class V1UpdateBindPhoneActivity extends UpdateBindPhoneActivity {

    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // Action bar setup runs inside returnLayoutID alongside the layout choice, and the back
        // handler just finishes the screen.
        setActionBarTitleDefault("绑定手机", v -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(-1);
        return R.layout.v1activity_update_phone_number;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // The button starts disabled with the unpressed drawable until a code is typed.
        upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.v1btn_comm_orange_unpressed));
        upNumBindOkBtn.setEnabled(false);
        upNumBindPhoneEdit.requestFocus();
        upNumBindCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the code field's length decides the button state: one character enables it
                // and clearing the field disables it again; the phone field is not checked here.
                if (s.toString().length() >= 1) {
                    upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.v1u_logout_btn_shape));
                    upNumBindOkBtn.setEnabled(true);
                } else {
                    upNumBindOkBtn.setBackground(getResources().getDrawable(R.drawable.v1btn_comm_orange_unpressed));
                    upNumBindOkBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
