/*
 * Butter Knife binding that fills the activity's annotated view fields with views looked up by id
 * in a root view, and clears them on unbind. Construction must happen after the layout exists.
 * Unbind can succeed only once per binding.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class PlatformGoldTheDetailActivity_ViewBinding implements Unbinder {
    private PlatformGoldTheDetailActivity target;

    public PlatformGoldTheDetailActivity_ViewBinding(PlatformGoldTheDetailActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlatformGoldTheDetailActivity_ViewBinding(PlatformGoldTheDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type. The description string names
        // the field in that error.
        target.notingImg = Utils.findRequiredViewAsType(source, R.id.noting_img, "field 'notingImg'", ImageView.class);
        target.nothingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'nothingTipTv'", TextView.class);
        target.typeContentRecycler = Utils.findRequiredViewAsType(source, R.id.type_content_recycler, "field 'typeContentRecycler'", RecyclerView.class);
        target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
        // Only a plain View is needed here, so no type is checked.
        target.noResultView = Utils.findRequiredView(source, R.id.my_gm_no_result, "field 'noResultView'");
    }

    @Override
    public void unbind() {
        PlatformGoldTheDetailActivity target = this.target;
        // A second unbind fails here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notingImg = null;
        target.nothingTipTv = null;
        target.typeContentRecycler = null;
        target.myfansRefresh = null;
        target.noResultView = null;
    }
}
