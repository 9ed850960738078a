/*
 * Binds the VIP screen's RecyclerView by id into the activity's field. A missing view or one of
 * the wrong type fails at bind time. unbind clears the field once, and a repeat call throws
 * IllegalStateException.
 */
package com.renveno.game.view.activity.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renveno.game.R;

public class GameVIPActivity_ViewBinding implements Unbinder {
  private GameVIPActivity target;

  public GameVIPActivity_ViewBinding(GameVIPActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GameVIPActivity_ViewBinding(GameVIPActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
