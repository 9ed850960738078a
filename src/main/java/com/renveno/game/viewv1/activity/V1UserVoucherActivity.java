/*
 * Reuses the inherited voucher screen with its own layout, calling setTitleBar whenever the layout
 * is requested.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.platform.UserVoucherActivity;

public final class V1UserVoucherActivity extends UserVoucherActivity {



    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_voucher_main;
    }
}
