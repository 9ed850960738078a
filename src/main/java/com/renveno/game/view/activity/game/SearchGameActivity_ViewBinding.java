/*
 * Connects SearchGameActivity's annotated fields to views in a layout and routes two clicks to its
 * onViewClicked. The one-argument constructor uses the activity window's decor view as the source.
 * Every lookup is required, so a missing id or wrong view type fails at bind time instead of
 * leaving a null field. unbind reverses all of this and may run only once.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.liangfeizc.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.view.widget.SearchEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchGameActivity_ViewBinding implements Unbinder {
  private SearchGameActivity target;

  /**
   * The cancel text view, kept so unbind can remove its click listener.
   */
  private View view7f0804f8;

  /**
   * The more-games button, kept for the same reason; the activity has no field for it.
   */
  private View view7f0804ff;

  public SearchGameActivity_ViewBinding(SearchGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGameActivity_ViewBinding(final SearchGameActivity target, View source) {
    this.target = target;

    View view;
    target.bsSearchLl = Utils.findRequiredViewAsType(source, R.id.bs_search_ll, "field 'bsSearchLl'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.bs_search_edit, "field 'editText'", SearchEditText.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.s_hot_recycler, "field 'hotRecycler'", RecyclerView.class);
    target.chooselableLable = Utils.findRequiredViewAsType(source, R.id.chooselable_lable, "field 'chooselableLable'", FlowLayout.class);
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.s_result_recycler, "field 'resultRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.s_cancel_tv, "field 's_cancel_tv' and method 'onViewClicked'");
    target.s_cancel_tv = Utils.castView(view, R.id.s_cancel_tv, "field 's_cancel_tv'", TextView.class);
    view7f0804f8 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultLay = Utils.findRequiredView(source, R.id.s_default_lay, "field 'defaultLay'");
    target.resultLay = Utils.findRequiredView(source, R.id.s_result_lay, "field 'resultLay'");
    target.noResultLay = Utils.findRequiredView(source, R.id.s_no_result_lay, "field 'noResultLay'");
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
    target.meiyougengduo = Utils.findRequiredViewAsType(source, R.id.meiyougengduo, "field 'meiyougengduo'", TextView.class);
    // This view is looked up only to attach the click listener; nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.s_more_gm_btn, "method 'onViewClicked'");
    view7f0804ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGameActivity target = this.target;
    // Clearing target right away makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsSearchLl = null;
    target.editText = null;
    target.hotRecycler = null;
    target.chooselableLable = null;
    target.resultRecycler = null;
    target.s_cancel_tv = null;
    target.defaultLay = null;
    target.resultLay = null;
    target.noResultLay = null;
    target.myfansRefresh = null;
    target.meiyougengduo = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity.
    view7f0804f8.setOnClickListener(null);
    view7f0804f8 = null;
    view7f0804ff.setOnClickListener(null);
    view7f0804ff = null;
  }
}
