/*
 * Ties the fragment's three view fields to views in the inflated layout by id, and clears them
 * again on unbind. A missing view or a view of the wrong type makes the lookup fail with a message
 * naming the field.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class VoucherFragment_ViewBinding implements Unbinder {
    private VoucherFragment target;

    public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
        this.target = target;

        target.noResultView = Utils.findRequiredView(source, R.id.v_nothing_lay, "field 'noResultView'");
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'tipTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.v_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VoucherFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noResultView = null;
        target.tipTv = null;
        target.recyclerView = null;
    }
}
