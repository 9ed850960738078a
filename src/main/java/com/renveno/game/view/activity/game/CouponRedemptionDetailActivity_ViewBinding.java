/*
 * Uses ButterKnife helpers to bind CouponRedemptionDetailActivity's view fields and click handlers
 * by resource ID, and to release them again. The constructor looks up each required view and
 * assigns it to the target's public fields. The claim label and the claim button also get a
 * debounced listener that forwards to target.onClick. unbind nulls every field, detaches both
 * listeners and throws if it is called a second time.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class CouponRedemptionDetailActivity_ViewBinding implements Unbinder {
  private CouponRedemptionDetailActivity target;

  /**
   * These references are kept so unbind can remove the click listeners from the two clickable
   * views.
   */
  private View lqTvView;

  private View receiveBtnView;

  public CouponRedemptionDetailActivity_ViewBinding(CouponRedemptionDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CouponRedemptionDetailActivity_ViewBinding(final CouponRedemptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has another type; the
    // quoted description names the field in that error.
    target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_money_tv, "field 'discountAmountTv'", TextView.class);
    target.fillMoneyTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_tip_tv, "field 'fillMoneyTv'", TextView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_gm_name_tv, "field 'gameNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.djq_detail_receive_tv, "field 'lqTv' and method 'onClick'");
    target.lqTv = Utils.castView(view, R.id.djq_detail_receive_tv, "field 'lqTv'", TextView.class);
    lqTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // limits duplicate claim requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.desNameTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_des_tv, "field 'desNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_price_tv, "field 'priceTv'", TextView.class);
    target.timeEndTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_des_time_tv, "field 'timeEndTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_type_tv, "field 'typeTv'", TextView.class);
    target.useGameTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_yx_tv, "field 'useGameTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_xq_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_receive_btn, "field 'receiveBtn' and method 'onClick'");
    target.receiveBtn = Utils.castView(view, R.id.v_receive_btn, "field 'receiveBtn'", Button.class);
    receiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.huodongshijian = Utils.findRequiredViewAsType(source, R.id.huodongshijian, "field 'huodongshijian'", TextView.class);
    target.availableTitle = Utils.findRequiredViewAsType(source, R.id.availableTitle, "field 'availableTitle'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.djq_detail_lay8 = Utils.findRequiredViewAsType(source, R.id.djq_detail_lay8, "field 'djq_detail_lay8'", LinearLayout.class);
    target.djq_detail_xq_yq = Utils.findRequiredViewAsType(source, R.id.djq_detail_xq_yq, "field 'djq_detail_xq_yq'", TextView.class);
    target.v_detail_top_lay = Utils.findRequiredViewAsType(source, R.id.v_detail_top_lay, "field 'v_detail_top_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponRedemptionDetailActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountAmountTv = null;
    target.fillMoneyTv = null;
    target.gameNameTv = null;
    target.timeTv = null;
    target.lqTv = null;
    target.desNameTv = null;
    target.priceTv = null;
    target.timeEndTv = null;
    target.typeTv = null;
    target.useGameTv = null;
    target.tipTv = null;
    target.receiveBtn = null;
    target.huodongshijian = null;
    target.availableTitle = null;
    target.count = null;
    target.djq_detail_lay8 = null;
    target.djq_detail_xq_yq = null;
    target.v_detail_top_lay = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    lqTvView.setOnClickListener(null);
    lqTvView = null;
    receiveBtnView.setOnClickListener(null);
    receiveBtnView = null;
  }
}
