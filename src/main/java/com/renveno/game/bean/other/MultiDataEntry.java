/*
 * Pairs a payload with an int type code so a multi-type list adapter can pick a layout for each
 * item through getItemType.
 */
package com.renveno.game.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表的一项: 数据与它的类型 (类型决定adapter用哪个布局)
 */
public class MultiDataEntry<T> implements MultiItemEntity {

    private T data;
    private int type;

    /**
     * 只有类型, 数据稍后用setData填入
     */
    public MultiDataEntry(int itemType) {
        this.type = itemType;
    }

    public MultiDataEntry(T data, int itemType) {
        this.data = data;
        this.type = itemType;
    }

    public T getData() {
        return data;
    }

    /**
     * getItemType and getType return the same field, and no setter changes it, so the type is
     * fixed once the entry is constructed.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }
}
