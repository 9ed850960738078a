/*
 * Binds GamePlayerDialog's close and confirm text views, its title and its player RecyclerView,
 * and routes taps on the two buttons to onViewClicked. Every lookup is required, so the
 * constructor throws if the layout lacks an id or uses another view type. unbind nulls the four
 * fields and detaches both listeners, and it throws on a second call.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GamePlayerDialog_ViewBinding implements Unbinder {
  private GamePlayerDialog target;

  private View closeView;

  private View btnView;

  public GamePlayerDialog_ViewBinding(GamePlayerDialog target) {
    // Searches the decor view, which holds the content set by initView.
    this(target, target.getWindow().getDecorView());
  }

  public GamePlayerDialog_ViewBinding(final GamePlayerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_common_close, "field 'dialogCommonClose' and method 'onViewClicked'");
    target.dialogCommonClose = Utils.castView(view, R.id.dialog_common_close, "field 'dialogCommonClose'", TextView.class);
    closeView = view;
    // Debounced so that a quick double tap on close calls onViewClicked, and with it the listener,
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'dialogCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_common_btn, "field 'dialogCommonBtn' and method 'onViewClicked'");
    target.dialogCommonBtn = Utils.castView(view, R.id.dialog_common_btn, "field 'dialogCommonBtn'", TextView.class);
    btnView = view;
    // The same debouncing keeps a double tap on confirm from firing onBtnClick twice before
    // dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // playerList must be a RecyclerView, since setViewData gives it a layout manager and an
    // adapter.
    target.playerList = Utils.findRequiredViewAsType(source, R.id.playerList, "field 'playerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamePlayerDialog target = this.target;
    // target doubles as the bound flag; null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCommonClose = null;
    target.dialogCommonTitle = null;
    target.dialogCommonBtn = null;
    target.playerList = null;

    // Removes the click listeners so taps no longer reach the cleared dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
