package com.renveno.game.viewv1.activity;

import android.os.Bundle;

import com.renveno.game.R;
import com.renveno.game.view.activity.user.MessageCenterActivity;

public final class V1MessageCenterActivity extends MessageCenterActivity {
    @Override
    public void TODO(Bundle savedInstanceState) {
        super.TODO(savedInstanceState);
    }

    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_messagecenter;
    }
}
