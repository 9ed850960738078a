/*
 * Connects MyRechargeRebateDetailsFragment's view fields to the views under a given root. The
 * constructor looks up each required view by id and casts it to its field's type. unbind clears
 * the same fields and may run only once per binding.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class MyRechargeRebateDetailsFragment_ViewBinding implements Unbinder {
  private MyRechargeRebateDetailsFragment target;

  public MyRechargeRebateDetailsFragment_ViewBinding(MyRechargeRebateDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is of another type.
    target.notingImg = Utils.findRequiredViewAsType(source, R.id.noting_img, "field 'notingImg'", ImageView.class);
    target.nothingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'nothingTipTv'", TextView.class);
    target.myrechargerebatedatailsList = Utils.findRequiredViewAsType(source, R.id.myrechargerebatedatailsList, "field 'myrechargerebatedatailsList'", RecyclerView.class);
    // This field is declared as a plain View, so no cast is needed.
    target.noResultView = Utils.findRequiredView(source, R.id.my_gm_no_result, "field 'noResultView'");
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRechargeRebateDetailsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notingImg = null;
    target.nothingTipTv = null;
    target.myrechargerebatedatailsList = null;
    target.noResultView = null;
    target.myfansRefresh = null;
  }
}
