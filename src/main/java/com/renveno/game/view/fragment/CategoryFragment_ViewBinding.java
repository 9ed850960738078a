/*
 * Connects CategoryFragment's tab layout and view pager fields to views in the inflated layout,
 * and releases them on unbind.
 */
package com.renveno.game.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // A missing or mistyped view throws at bind time, with the field name in the message.
    target.myGmTab = Utils.findRequiredViewAsType(source, R.id.my_gm_tab, "field 'myGmTab'", TabLayout.class);
    target.myGmViewpager = Utils.findRequiredViewAsType(source, R.id.my_gm_viewpager, "field 'myGmViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // Unbinding twice throws. target is cleared before the fields, so this binding keeps no
    // fragment reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGmTab = null;
    target.myGmViewpager = null;
  }
}
