/*
 * Shows each entry as a scrolling name in a MarqueTextView, plus an icon loaded by
 * DGlideManager.loadImage from the item's icon value.
 */
package com.renveno.game.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.other.OtherEntryInfo;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.view.widget.MarqueTextView;

import java.util.List;

public class OtherEntryAdapter extends BaseQuickAdapter<OtherEntryInfo, BaseViewHolder> {
    public OtherEntryAdapter(int layoutResId, List<OtherEntryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OtherEntryInfo item) {
        MarqueTextView innerPluginText = helper.getView(R.id.inner_plugin_text);
        innerPluginText.setText(item.getName());
        // The selected flag is set on every bind, because marquee scrolling in a TextView runs
        // only while the view is selected or focused.
        innerPluginText.setSelected(true);

        ImageView innerPluginImg = helper.getView(R.id.inner_plugin_img);
        DGlideManager.loadImage(item.getIcon(),innerPluginImg);
    }
}
