package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import d.c.c_2;

public class VoucherFragment_ViewBinding implements Unbinder {
    private VoucherFragment target;

    public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
        this.target = target;

        target.noResultView = c_2.b(source, R.id.v_nothing_lay, "field 'noResultView'");
        target.tipTv = c_2.c(source, R.id.nothing_tip_tv, "field 'tipTv'", TextView.class);
        target.recyclerView = c_2.c(source, R.id.v_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VoucherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noResultView = null;
        target.tipTv = null;
        target.recyclerView = null;
    }
}
