/*
 * Connects CategoryCommendFragment's four annotated fields to views found in the inflated layout,
 * and clears them again on unbind.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class CategoryCommendFragment_ViewBinding implements Unbinder {
  private CategoryCommendFragment target;

  public CategoryCommendFragment_ViewBinding(CategoryCommendFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a mismatch between layout and fields shows up at bind time.
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'typeRecycler'", RecyclerView.class);
    target.typeContentRecycler = Utils.findRequiredViewAsType(source, R.id.type_content_recycler, "field 'typeContentRecycler'", RecyclerView.class);
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
    target.linearc = Utils.findRequiredViewAsType(source, R.id.linearc, "field 'linearc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryCommendFragment target = this.target;
    // A second unbind throws. Clearing target first leaves this binding holding no fragment
    // reference, and the view fields are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecycler = null;
    target.typeContentRecycler = null;
    target.myfansRefresh = null;
    target.linearc = null;
  }
}
