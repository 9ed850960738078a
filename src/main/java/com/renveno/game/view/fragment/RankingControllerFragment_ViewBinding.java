/*
 * Connects RankingControllerFragment's three tab layouts and three tab labels to the views under a
 * root view. Clicks on each layout are routed to target.onClick through a
 * DebouncingOnClickListener. The clicked layouts are also kept in view7f080494, view7f0804a1 and
 * view7f08049c so that unbind can detach their listeners. unbind clears both the fields and the
 * listeners, and it throws if it is called twice.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankingControllerFragment_ViewBinding implements Unbinder {
  private RankingControllerFragment target;

  private View view7f080494;

  private View view7f0804a1;

  private View view7f08049c;

  public RankingControllerFragment_ViewBinding(final RankingControllerFragment target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, and castView then checks that
    // the view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ranking_hot_lay, "field 'hotLay' and method 'onClick'");
    target.hotLay = Utils.castView(view, R.id.ranking_hot_lay, "field 'hotLay'", LinearLayout.class);
    view7f080494 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three layouts share the one onClick method, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_week_lay, "field 'weekLay' and method 'onClick'");
    target.weekLay = Utils.castView(view, R.id.ranking_week_lay, "field 'weekLay'", LinearLayout.class);
    view7f0804a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_ply_lay, "field 'plyLay' and method 'onClick'");
    target.plyLay = Utils.castView(view, R.id.ranking_ply_lay, "field 'plyLay'", LinearLayout.class);
    view7f08049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The labels are bound only as fields, with no click handling.
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.ranking_hot_lay_tv, "field 'hotTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.ranking_week_lay_tv, "field 'weekTv'", TextView.class);
    target.plyTv = Utils.findRequiredViewAsType(source, R.id.ranking_ply_lay_tv, "field 'plyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingControllerFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotLay = null;
    target.weekLay = null;
    target.plyLay = null;
    target.hotTv = null;
    target.weekTv = null;
    target.plyTv = null;

    // Removing each listener drops the anonymous class that holds a reference to the fragment.
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
    view7f0804a1.setOnClickListener(null);
    view7f0804a1 = null;
    view7f08049c.setOnClickListener(null);
    view7f08049c = null;
  }
}
