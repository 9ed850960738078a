/*
 * Binds GameDownloadActivity's list, empty-state image, tip text and empty-state container to its
 * public fields by resource id, and nulls them in unbind. The single-argument constructor searches
 * the window's decor view, so the content view must already be set. Required lookups throw if an
 * id is missing or has the wrong type.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class GameDownloadActivity_ViewBinding implements Unbinder {
  private GameDownloadActivity target;

  @UiThread
  public GameDownloadActivity_ViewBinding(GameDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDownloadActivity_ViewBinding(GameDownloadActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gd_list, "field 'recyclerView'", RecyclerView.class);
    target.notingImg = Utils.findRequiredViewAsType(source, R.id.noting_img, "field 'notingImg'", ImageView.class);
    target.nothingTipTv = Utils.findRequiredViewAsType(source, R.id.nothing_tip_tv, "field 'nothingTipTv'", TextView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.my_gm_no_result, "field 'noResultView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDownloadActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.notingImg = null;
    target.nothingTipTv = null;
    target.noResultView = null;
  }
}
