/*
 * Looks up the message center fragment's RecyclerView and its SmartRefreshLayout wrapper under the
 * fragment's root and stores them on the fragment. This binding has no parent to chain to, so
 * unbind only nulls these two fields.
 */
package com.renveno.game.viewv1.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class V1MessageCenterFragment_ViewBinding implements Unbinder {
  private V1MessageCenterFragment target;

  public V1MessageCenterFragment_ViewBinding(V1MessageCenterFragment target, View source) {
    this.target = target;

    target.vRecycler = Utils.findRequiredViewAsType(source, R.id.v_recycler, "field 'vRecycler'", RecyclerView.class);
    target.recommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    V1MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.vRecycler = null;
    target.recommendRefresh = null;
  }
}
