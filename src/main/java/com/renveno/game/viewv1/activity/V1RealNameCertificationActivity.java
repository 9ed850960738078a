/*
 * Gives real-name verification a v1 layout, dark status bar text and a white title bar with a back
 * action. It also reads the boolean "check" extra, defaulting to false, and does all of this
 * inside returnLayoutID.
 */
package com.renveno.game.viewv1.activity;

import android.graphics.Color;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.RealNameCertificationActivity;

public final class V1RealNameCertificationActivity extends RealNameCertificationActivity {

    @Override
    public int returnLayoutID() {

        check = getIntent().getBooleanExtra("check",false);
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("实名认证", v -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
        return R.layout.v1activity_real_name_certification;
    }
}
