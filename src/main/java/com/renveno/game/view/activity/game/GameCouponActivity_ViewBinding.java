/*
 * Binds the activity's five view fields to their layout ids and clears them again on unbind.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class GameCouponActivity_ViewBinding implements Unbinder {
  private GameCouponActivity target;

  public GameCouponActivity_ViewBinding(GameCouponActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public GameCouponActivity_ViewBinding(GameCouponActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when its id is missing from
    // the layout.
    target.noVoucherLayout = Utils.findRequiredView(source, R.id.v_nothing_lay, "field 'noVoucherLayout'");
    target.nothingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'nothingTipTv'", TextView.class);
    target.qiehuan = Utils.findRequiredViewAsType(source, R.id.qiehuan, "field 'qiehuan'", LinearLayout.class);
    target.nameMsg = Utils.findRequiredViewAsType(source, R.id.nameMsg, "field 'nameMsg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.v_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameCouponActivity target = this.target;
    // `target` is nulled before the fields are cleared, so a second unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noVoucherLayout = null;
    target.nothingTipTv = null;
    target.qiehuan = null;
    target.nameMsg = null;
    target.recyclerView = null;
  }
}
