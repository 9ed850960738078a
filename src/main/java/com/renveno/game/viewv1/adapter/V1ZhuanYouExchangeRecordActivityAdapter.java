/*
 * Exchange-record rows, bound entirely by ZhuanYouExchangeRecordActivityAdapter.
 */
package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.ZhuanYouExchangeRecordActivityAdapter;

/**
 * 转游兑换记录: bound like ZhuanYouExchangeRecordActivityAdapter; only the item layout differs.
 */
public final class V1ZhuanYouExchangeRecordActivityAdapter extends ZhuanYouExchangeRecordActivityAdapter {

    /**
     * Layout id and listener go unchanged to the superclass, which binds the rows.
     */
    public V1ZhuanYouExchangeRecordActivityAdapter(int layoutResId, ZhuanYouExchangeRecordActivityAdapter.MyDuiHuanListener listener) {
        super(layoutResId, listener);
    }
}
