/*
 * Wires the ranking screen's views into RankingControllerListActivity. It looks up three clickable
 * tab layouts, their three text labels and a FrameLayout container by resource id under a root
 * view, and assigns them to the activity's fields. Clicks on any of the three layouts go to the
 * single shared target.onClick, which must tell them apart by the clicked view.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RankingControllerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private RankingControllerListActivity target;

  /**
   * The three clickable layouts are also kept here so unbind can still detach their listeners
   * after it has cleared the target's fields.
   */
  private View view7f080494;

  private View view7f0804a1;

  private View view7f08049c;

  public RankingControllerListActivity_ViewBinding(RankingControllerListActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RankingControllerListActivity_ViewBinding(final RankingControllerListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.ranking_hot_lay, "field 'hotLay' and method 'onClick'");
    target.hotLay = Utils.castView(view, R.id.ranking_hot_lay, "field 'hotLay'", LinearLayout.class);
    view7f080494 = view;
    // The debouncing listener ignores rapid repeat clicks and passes each accepted click, with the
    // clicked view, to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_week_lay, "field 'weekLay' and method 'onClick'");
    target.weekLay = Utils.castView(view, R.id.ranking_week_lay, "field 'weekLay'", LinearLayout.class);
    view7f0804a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_ply_lay, "field 'plyLay' and method 'onClick'");
    target.plyLay = Utils.castView(view, R.id.ranking_ply_lay, "field 'plyLay'", LinearLayout.class);
    view7f08049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.ranking_hot_lay_tv, "field 'hotTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.ranking_week_lay_tv, "field 'weekTv'", TextView.class);
    target.plyTv = Utils.findRequiredViewAsType(source, R.id.ranking_ply_lay_tv, "field 'plyTv'", TextView.class);
    target.ranking_child_fragment_controller = Utils.findRequiredViewAsType(source, R.id.ranking_child_fragment_controller, "field 'ranking_child_fragment_controller'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RankingControllerListActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotLay = null;
    target.weekLay = null;
    target.plyLay = null;
    target.hotTv = null;
    target.weekTv = null;
    target.plyTv = null;
    target.ranking_child_fragment_controller = null;

    // Each anonymous listener holds the activity, so removing them stops a view that outlives the
    // activity from keeping it reachable.
    view7f080494.setOnClickListener(null);
    view7f080494 = null;
    view7f0804a1.setOnClickListener(null);
    view7f0804a1 = null;
    view7f08049c.setOnClickListener(null);
    view7f08049c = null;
  }
}
