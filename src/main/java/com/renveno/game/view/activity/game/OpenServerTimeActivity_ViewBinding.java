/*
 * Binds four views of an OpenServerTimeActivity, three text views and one RecyclerView, into its
 * fields by id from a root view, and clears those fields again when unbound.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class OpenServerTimeActivity_ViewBinding implements Unbinder {


    private OpenServerTimeActivity target;

    public OpenServerTimeActivity_ViewBinding(OpenServerTimeActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OpenServerTimeActivity_ViewBinding(OpenServerTimeActivity target, View source) {
        this.target = target;
        target.kfTipTv = Utils.findRequiredViewAsType(source, R.id.kf_tip_tv, "field 'kfTipTv'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.kf_tip_tv1 = Utils.findRequiredViewAsType(source, R.id.kf_tip_tv1, "field 'kf_tip_tv1'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.kf_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenServerTimeActivity target = this.target;
        // A second call to unbind throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.kfTipTv = null;
        target.tip = null;
        target.kf_tip_tv1 = null;
        target.recyclerView = null;

    }
}
