/*
 * Connects the comment screen's layout to its fields by view id and sends debounced taps on the
 * arrow image to onViewClicked. The one-argument constructor searches the activity's decor view.
 * unbind nulls those fields and removes the click listener. A second call to unbind throws.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameCommentActivity_ViewBinding implements Unbinder {
  private GameCommentActivity target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View typeImgView;

  public GameCommentActivity_ViewBinding(GameCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
    this.target = target;

    View view;
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.d_pj_type_tv, "field 'typeTv'", TextView.class);
    // The description string is used in the error that ButterKnife raises when the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.d_pl_select_img, "field 'typeImg' and method 'onViewClicked'");
    target.typeImg = Utils.castView(view, R.id.d_pl_select_img, "field 'typeImg'", ImageView.class);
    typeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.d_game_score_tv, "field 'scoreTv'", TextView.class);
    target.starRecycler = Utils.findRequiredViewAsType(source, R.id.d_pj_recycler, "field 'starRecycler'", RecyclerView.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.d_pl_recycler, "field 'commentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameCommentActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.typeTv = null;
    target.typeImg = null;
    target.scoreTv = null;
    target.starRecycler = null;
    target.commentRecycler = null;

    typeImgView.setOnClickListener(null);
    typeImgView = null;
  }
}
