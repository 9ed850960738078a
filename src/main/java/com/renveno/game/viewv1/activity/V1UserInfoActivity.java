/*
 * Reuses the inherited user info screen with its own layout, action bar title, colors and status
 * bar styling.
 */
package com.renveno.game.viewv1.activity;

import com.arialyy.aria.core.Aria;
import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.UserInfoActivity;

public final class V1UserInfoActivity extends UserInfoActivity {



    @Override
    public int returnLayoutID() {
        // Registers this activity with Aria's downloader so it can receive download task events.
        Aria.download(this).register();
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("个人信息", v -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(-1);
        return R.layout.v1activity_user_info;
    }
}
