/*
 * Reuses the inherited cancellation screen with its own layout, and sets dark status bar text
 * whenever the layout is requested.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.TheCancellationActivity;

public final class V1TheCancellationActivity extends TheCancellationActivity {



    @Override
    public int returnLayoutID() {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.v1activity_cancellation;
    }
}
