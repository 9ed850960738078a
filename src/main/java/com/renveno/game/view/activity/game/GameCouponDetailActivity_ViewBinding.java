/*
 * Connects GameCouponDetailActivity's annotated fields and its click handler to the views in the
 * layout, and undoes this on unbind. The constructor looks up every view by id and fails when one
 * is missing or has the wrong type. It routes clicks on the two claim views to the activity's
 * onClick through debouncing listeners. Both clickable views are kept so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameCouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private GameCouponDetailActivity target;

  private View lqTvView;

  private View receiveBtnView;

  public GameCouponDetailActivity_ViewBinding(GameCouponDetailActivity target) {
    // Looks views up from the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public GameCouponDetailActivity_ViewBinding(final GameCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_money_tv, "field 'discountAmountTv'", TextView.class);
    target.fillMoneyTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_tip_tv, "field 'fillMoneyTv'", TextView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_gm_name_tv, "field 'gameNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.djq_detail_time_tv, "field 'timeTv'", TextView.class);
    // The claim view is found as a plain View first because the same object also needs a click
    // listener; it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.djq_detail_receive_tv, "field 'lqTv' and method 'onClick'");
    target.lqTv = Utils.castView(view, R.id.djq_detail_receive_tv, "field 'lqTv'", TextView.class);
    lqTvView = view;
    // Butter Knife's debouncing listener drops a further click until the current one has been
    // handed off, which keeps a quick double tap from starting two claims.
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
  }

  @Override
  public void unbind() {
    GameCouponDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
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

    // Listeners are removed so the released views stop calling into the activity.
    lqTvView.setOnClickListener(null);
    lqTvView = null;
    receiveBtnView.setOnClickListener(null);
    receiveBtnView = null;
  }
}
