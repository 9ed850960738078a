/*
 * Shows each item as an image by passing the string straight to DGlideManager.loadImage for the
 * rechargerBg view. The list is supplied after construction.
 */
package com.renveno.game.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.comm.DGlideManager;

public class RechargeRebateDetailsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RechargeRebateDetailsImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView viewById = helper.getView(R.id.rechargerBg);
        DGlideManager.loadImage(item,viewById);
    }
}
