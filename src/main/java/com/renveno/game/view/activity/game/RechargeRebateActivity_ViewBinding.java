/*
 * Looks up the rebate list, empty-state image, tip text and empty panel under a root view and
 * stores them in RechargeRebateActivity's fields; unbind sets them back to null.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class RechargeRebateActivity_ViewBinding implements Unbinder {
  private RechargeRebateActivity target;

  public RechargeRebateActivity_ViewBinding(RechargeRebateActivity target) {
    // The window's decor view is the search root, so these ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeRebateActivity_ViewBinding(RechargeRebateActivity target, View source) {
    this.target = target;

    target.rechargeList = Utils.findRequiredViewAsType(source, R.id.rechargeList, "field 'rechargeList'", RecyclerView.class);
    target.notingImg = Utils.findRequiredViewAsType(source, R.id.noting_img, "field 'notingImg'", ImageView.class);
    target.nothingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'nothingTipTv'", TextView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.my_gm_no_result, "field 'noResultView'");
  }

  @Override
  public void unbind() {
    RechargeRebateActivity target = this.target;
    // A second unbind call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeList = null;
    target.notingImg = null;
    target.nothingTipTv = null;
    target.noResultView = null;
  }
}
