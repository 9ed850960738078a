package com.renveno.game.view.activity.user;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;

public class DisclaimerActivity extends BaseActivity {
    @Override
    public int returnLayoutID() {
        return R.layout.activity_disclaimer;
    }





    @Override
    public void TODO(Bundle savedInstanceState) {

        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("免责声明");
    }
}
