/*
 * Screen built on the shared base activity that reports layout ID 0 and runs no setup work when it
 * is created.
 */
package com.renveno.game.view.activity.platform;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;

public class SwagBagActivity extends BaseActivity {
    @Override
    public int returnLayoutID() {
        return 0;
    }

    @Override
    public void TODO(Bundle savedInstanceState) {

    }
}
