/*
 * Binds CommonDialog's close image, icon, title, two description views and main button from its
 * layout, and routes taps on the close and main views to its onViewClicked. Each lookup is
 * required, so a layout without one of these ids, or with a view of another type, makes the
 * constructor throw. unbind clears all six fields and both click listeners, and it can run only
 * once.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View closeView;

  private View btnView;

  /**
   * Uses the window's decor view as the search root, so the dialog's content view must already be
   * set.
   */
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_common_close, "field 'dialogCommonClose' and method 'onViewClicked'");
    // Here the close view must be an ImageView, while CommonDialog3 binds it as a TextView;
    // castView throws on any other type.
    target.dialogCommonClose = Utils.castView(view, R.id.dialog_common_close, "field 'dialogCommonClose'", ImageView.class);
    closeView = view;
    // Debounced so that a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icon and both description views have no click handling; they are only looked up and stored
    // on the dialog.
    target.dialogCommonIcon = Utils.findRequiredViewAsType(source, R.id.dialog_common_icon, "field 'dialogCommonIcon'", ImageView.class);
    target.dialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'dialogCommonTitle'", TextView.class);
    target.dialogCommonDes = Utils.findRequiredViewAsType(source, R.id.dialog_common_des, "field 'dialogCommonDes'", TextView.class);
    target.dialogCommonDes2 = Utils.findRequiredViewAsType(source, R.id.dialog_common_des2, "field 'dialogCommonDes2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_common_btn, "field 'dialogCommonBtn' and method 'onViewClicked'");
    target.dialogCommonBtn = Utils.castView(view, R.id.dialog_common_btn, "field 'dialogCommonBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    // Throws if unbind already ran, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCommonClose = null;
    target.dialogCommonIcon = null;
    target.dialogCommonTitle = null;
    target.dialogCommonDes = null;
    target.dialogCommonDes2 = null;
    target.dialogCommonBtn = null;

    // Detaching the listeners stops taps from reaching the dialog after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
