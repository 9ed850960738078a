/*
 * A generic list entry for BaseRecyclerViewAdapterHelper multi-type adapters: it pairs a payload
 * with one of three item types, and getItemType hands that type to the adapter.
 */
package com.renveno.game.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ZhuanYouMultiDataEntity<T> implements MultiItemEntity {

    public static final int ITEM_TYPE_1 = 0;
    public static final int ITEM_TYPE_2 = 1;
    public static final int ITEM_TYPE_3 = 2;

    private T data;
    private int type;

    /**
     * Leaves data null, for rows that need only a type.
     */
    public ZhuanYouMultiDataEntity(int itemType) {
        this.type = itemType;
    }

    public ZhuanYouMultiDataEntity(T data, int itemType) {
        this.data = data;
        this.type = itemType;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
