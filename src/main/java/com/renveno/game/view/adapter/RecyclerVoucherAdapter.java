/*
 * Adapter over String items that can also keep a Context. Its bind step logs each row's adapter
 * position through LogManager.
 */
package com.renveno.game.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.comm.LogManager;

import java.util.List;

public class RecyclerVoucherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public RecyclerVoucherAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Delegates to the two-argument constructor first, so the list reaches BaseQuickAdapter before
     * the context is stored.
     */
    public RecyclerVoucherAdapter(Context context, int layoutResId, List<String> data) {
        this(layoutResId,data);
        this.context = context;
    }



    @Override
    public void convert(BaseViewHolder helper, String item) {
        LogManager.d("AdapterPosition:"+helper.getAdapterPosition());
        String number = helper.getAdapterPosition()+"";
    }
}
