/*
 * Binds UserGameInfoFragment's six view fields to views in the inflated layout, routes clicks on
 * s_more_gm_btn to the fragment's onClick, and on unbind clears those fields and that click
 * listener.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserGameInfoFragment_ViewBinding implements Unbinder {
  private UserGameInfoFragment target;

  /**
   * Keeps the button view so unbind can still remove its click listener after the fragment's
   * fields are nulled.
   */
  private View view7f0804ff;

  public UserGameInfoFragment_ViewBinding(final UserGameInfoFragment target, View source) {
    this.target = target;

    View view;
    target.noResultView = Utils.findRequiredView(source, R.id.my_gm_no_result, "field 'noResultView'");
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.s_no_result_tip_tv, "field 'tipTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_gm_recycler, "field 'recyclerView'", RecyclerView.class);
    target.sNoResultImg = Utils.findRequiredViewAsType(source, R.id.s_no_result_img, "field 'sNoResultImg'", ImageView.class);
    // The button is looked up once, then cast to Button, so one view serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.s_more_gm_btn, "field 'sMoreGmBtn' and method 'onClick'");
    target.sMoreGmBtn = Utils.castView(view, R.id.s_more_gm_btn, "field 'sMoreGmBtn'", Button.class);
    view7f0804ff = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession and passes
    // the others to the fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserGameInfoFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultView = null;
    target.tipTv = null;
    target.recyclerView = null;
    target.sNoResultImg = null;
    target.sMoreGmBtn = null;
    target.myfansRefresh = null;

    // Removes the click listener so the view no longer calls into the fragment once bindings are
    // cleared.
    view7f0804ff.setOnClickListener(null);
    view7f0804ff = null;
  }
}
