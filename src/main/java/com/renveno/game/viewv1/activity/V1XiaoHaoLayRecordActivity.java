/*
 * Reuses the inherited recovery record screen with its own layout and row adapter, shown as a
 * vertical list.
 */
package com.renveno.game.viewv1.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.XiaoHaoLayRecordActivity;
import com.renveno.game.viewv1.adapter.V1XiaoHaoLayRecordActivityAdapter;

public final class V1XiaoHaoLayRecordActivity extends XiaoHaoLayRecordActivity {


    @Override
    public int returnLayoutID() {
        // Dark status bar text is set as a side effect each time the layout is requested.
        StatusBarUtil.statusBarBlackTextColor(getActivity());
        return R.layout.v1activity_xiaohaolayrecord;
    }

    @Override
    public void setAdapter() {
        xiaoHaoLayRecordActivityAdapter = new V1XiaoHaoLayRecordActivityAdapter(R.layout.v1item_xiaohaolayrecord);
        recylerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recylerList.setAdapter(xiaoHaoLayRecordActivityAdapter);
    }
}
