/*
 * Gives the VIP screen its v1 layout and a v1 level adapter, and configures the title bar whenever
 * the parent asks for the layout id.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.GameVIPActivity;
import com.renveno.game.viewv1.adapter.V1GameVipLevelAdapter;

public final class V1GameVIPActivity extends GameVIPActivity {
    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_game_vip;
    }

    @Override
    public void setAdapter() {
        adapter = new V1GameVipLevelAdapter(R.layout.item_activity_vip_adapter);
    }
}
