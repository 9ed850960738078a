/*
 * Binds the rebate activity's tab strip and pager fields to views found under a root view, and
 * clears them again on unbind.
 */
package com.renveno.game.view.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class MyRechargeRebateDetailsActivity_ViewBinding implements Unbinder {
    private MyRechargeRebateDetailsActivity target;

    public MyRechargeRebateDetailsActivity_ViewBinding(MyRechargeRebateDetailsActivity target) {
        // Looks views up from the window's decor view, so the content layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyRechargeRebateDetailsActivity_ViewBinding(MyRechargeRebateDetailsActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has the wrong type.
        target.myGmTab = Utils.findRequiredViewAsType(source, R.id.my_gm_tab, "field 'myGmTab'", TabLayout.class);
        target.myGmViewpager = Utils.findRequiredViewAsType(source, R.id.my_gm_viewpager, "field 'myGmViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyRechargeRebateDetailsActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myGmTab = null;
        target.myGmViewpager = null;
    }
}
