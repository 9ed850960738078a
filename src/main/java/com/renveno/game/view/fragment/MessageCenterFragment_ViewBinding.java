/*
 * Binds the RecyclerView and SmartRefreshLayout of MessageCenterFragment's layout into its public
 * fields by resource id, throwing if either is missing or of another type; unbind nulls them so
 * the fragment stops referencing the destroyed view.
 */
package com.renveno.game.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class MessageCenterFragment_ViewBinding implements Unbinder {
    private MessageCenterFragment target;

    public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
        this.target = target;

        target.vRecycler = Utils.findRequiredViewAsType(source, R.id.v_recycler, "field 'vRecycler'", RecyclerView.class);
        target.recommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecycler = null;
        target.recommendRefresh = null;
    }
}
