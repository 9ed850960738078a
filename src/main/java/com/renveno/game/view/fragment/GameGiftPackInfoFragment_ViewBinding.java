/*
 * Binds the fragment's placeholder layout, tip text and list to its public fields by view id, and
 * clears those fields again on unbind.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class GameGiftPackInfoFragment_ViewBinding implements Unbinder {
    private GameGiftPackInfoFragment target;

    @UiThread
    public GameGiftPackInfoFragment_ViewBinding(GameGiftPackInfoFragment target, View source) {
        this.target = target;

        // Each required lookup fails with a message naming the field when its id is missing from
        // the inflated layout.
        target.nothingLay = Utils.findRequiredView(source, R.id.gp_nothing_lay, "field 'nothingLay'");
        target.notingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'notingTipTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gp_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GameGiftPackInfoFragment target = this.target;
        // Unbinding a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, setData's null check on notingTipTv treats the views as
        // unbound.
        target.nothingLay = null;
        target.notingTipTv = null;
        target.recyclerView = null;
    }
}
