/*
 * Fills HomeProjectFragment's four view fields from the source view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type. A second unbind
 * throws because the first one empties target before clearing the fields.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class HomeProjectFragment_ViewBinding implements Unbinder {
    private HomeProjectFragment target;

    public HomeProjectFragment_ViewBinding(HomeProjectFragment target, View source) {
        this.target = target;

        target.bgIcon = Utils.findRequiredViewAsType(source, R.id.bg_icon, "field 'bgIcon'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.homeProjectList = Utils.findRequiredViewAsType(source, R.id.homeProjectList, "field 'homeProjectList'", RecyclerView.class);
        target.gengduo = Utils.findRequiredViewAsType(source, R.id.gengduo, "field 'gengduo'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared even though the binding already counts as
        // unbound once this.target is null.
        HomeProjectFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgIcon = null;
        target.desc = null;
        target.homeProjectList = null;
        target.gengduo = null;
    }
}
