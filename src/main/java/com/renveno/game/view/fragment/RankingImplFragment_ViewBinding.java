package com.renveno.game.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

/**
 * Binds the ranking list by id from the source view. unbind nulls it. ButterKnife also finds this
 * binding for subclasses that have none of their own.
 */
public class RankingImplFragment_ViewBinding implements Unbinder {
  private RankingImplFragment target;

  public RankingImplFragment_ViewBinding(RankingImplFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingImplFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
