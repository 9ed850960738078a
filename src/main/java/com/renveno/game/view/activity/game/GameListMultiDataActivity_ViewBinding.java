/*
 * Binds the list screen's views by id into its fields, using ButterKnife's Unbinder contract. It
 * wires the back image to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener. The web view and RecyclerView are not bound here, because the
 * activity creates them itself.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.renveno.game.R;

public class GameListMultiDataActivity_ViewBinding implements Unbinder {
  private GameListMultiDataActivity target;

  private View multidataBackView;

  public GameListMultiDataActivity_ViewBinding(GameListMultiDataActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GameListMultiDataActivity_ViewBinding(final GameListMultiDataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.bgIcon = Utils.findRequiredViewAsType(source, R.id.bg_icon, "field 'bgIcon'", AppCompatImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", QMUIContinuousNestedScrollLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.multidataBack, "field 'multidataBack' and method 'onClick'");
    target.multidataBack = Utils.castView(view, R.id.multidataBack, "field 'multidataBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    multidataBackView = view;
    // DebouncingOnClickListener ignores taps that follow too closely after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearNodata = Utils.findRequiredViewAsType(source, R.id.linearNodata, "field 'linearNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameListMultiDataActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIcon = null;
    target.mCoordinatorLayout = null;
    target.relative = null;
    target.multidataBack = null;
    target.linearNodata = null;

    multidataBackView.setOnClickListener(null);
    multidataBackView = null;
  }
}
