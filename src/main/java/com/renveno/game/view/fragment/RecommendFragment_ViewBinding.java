/*
 * Connects RecommendFragment's recyclerView and myfansRefresh fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.renveno.game.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must keep both ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_recycler, "field 'recyclerView'", RecyclerView.class);
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myfansRefresh = null;
  }
}
