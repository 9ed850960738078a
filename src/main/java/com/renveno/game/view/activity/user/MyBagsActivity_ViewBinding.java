/*
 * Writes the two views found by id into the activity's public fields and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. unbind may run only once, because target is cleared before the fields.
 */
package com.renveno.game.view.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

/**
 * Binds the gift pack list and its refresh layout. V1MyBagsActivity uses this binding too.
 */
public class MyBagsActivity_ViewBinding implements Unbinder {
    private MyBagsActivity target;

    public MyBagsActivity_ViewBinding(MyBagsActivity target) {
        // Views are found only once the layout is in the window, so this constructor must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public MyBagsActivity_ViewBinding(MyBagsActivity target, View source) {
        this.target = target;

        target.typeContentRecycler = Utils.findRequiredViewAsType(source, R.id.type_content_recycler, "field 'typeContentRecycler'", RecyclerView.class);
        target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyBagsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeContentRecycler = null;
        target.myfansRefresh = null;
    }
}
