/*
 * Binds the fragment's day tabs, game list and refresh layout from the root view passed in as
 * source, and clears the same three fields on unbind. Only the two-argument constructor exists, so
 * the caller must supply the inflated root. unbind may run only once.
 */
package com.renveno.game.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class CategoryOpenClothingFragment_ViewBinding implements Unbinder {
    private CategoryOpenClothingFragment target;

    /**
     * Each view is looked up by id and written into the fragment's public field.
     */
    public CategoryOpenClothingFragment_ViewBinding(CategoryOpenClothingFragment target, View source) {
        this.target = target;

        target.openDayTab = Utils.findRequiredViewAsType(source, R.id.open_day_tab, "field 'openDayTab'", TabLayout.class);
        target.typeContentRecycler = Utils.findRequiredViewAsType(source, R.id.type_content_recycler, "field 'typeContentRecycler'", RecyclerView.class);
        target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CategoryOpenClothingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fields are null, so any fragment code that touches these views after
        // unbind would throw a NullPointerException.
        target.openDayTab = null;
        target.typeContentRecycler = null;
        target.myfansRefresh = null;
    }
}
