/*
 * Gives the platform coin top-up screen its v1 layout and a white title bar with black text. The
 * bar has a back action that finishes the screen and a right-side link to the coin detail screen.
 * The bar is configured from inside returnLayoutID.
 */
package com.renveno.game.viewv1.activity;

import android.graphics.Color;

import com.renveno.game.R;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.platform.PlatformGoldActivity;

public final class V1PlatformGoldActivity extends PlatformGoldActivity {

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_platform_gold;
    }

    @Override
    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("平台币充值", v -> finish());
        // The right-side text opens the v1 detail screen through ViewUiManager, which links this
        // screen to V1PlatformGoldTheDetailActivity.
        setActionBarRightText("平台币明细", v -> ViewUiManager.getInstance().goV1PlatformGoldTheDetailActivity(getActivity()));
        setActionBarRightTextColor(R.color.text_black);
        setActionBarRightTextSize(12);
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }
}
