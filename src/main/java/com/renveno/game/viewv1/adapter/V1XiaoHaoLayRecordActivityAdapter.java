package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.XiaoHaoLayRecordActivityAdapter;

/**
 * 小号回收记录: binds like XiaoHaoLayRecordActivityAdapter, including the huishou button; only the
 * item layout differs.
 */
public final class V1XiaoHaoLayRecordActivityAdapter extends XiaoHaoLayRecordActivityAdapter {

    public V1XiaoHaoLayRecordActivityAdapter(int layoutResId) {
        super(layoutResId);
    }
}
