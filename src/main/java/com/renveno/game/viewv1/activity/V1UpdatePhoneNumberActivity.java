/*
 * Restyles the inherited change-phone screen with its own title, colors and layout. After the
 * parent's setup, it ties the enabled state of uLogoutBtn to whether loginPhoneNumber holds any
 * text.
 */
package com.renveno.game.viewv1.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.UpdatePhoneNumberActivity;

public final class V1UpdatePhoneNumberActivity extends UpdatePhoneNumberActivity {



    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("修改绑定手机", v -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(-1);
        return R.layout.v1activity_updatephonenumber;
    }
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Parent setup runs first, and the watcher below is added on top of whatever it sets up.
        super.TODO_MVP(savedInstanceState);


        loginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button changes only on text edits, so it keeps its earlier state until the
                // first edit; the disabled look here uses btn_comm_orange_unpressed.
                if (s.toString().length() >= 1) {
                    uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.v1u_logout_btn_shape));
                    uLogoutBtn.setEnabled(true);
                } else {
                    uLogoutBtn.setBackground(getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
                    uLogoutBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
