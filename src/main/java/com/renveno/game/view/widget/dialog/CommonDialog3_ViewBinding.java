/*
 * Binds CommonDialog3's views from its layout and routes its two button taps to onViewClicked;
 * ButterKnife.bind in the dialog creates it. The constructor looks up each id under the source
 * view and fails fast if one is missing or has the wrong type. unbind later clears every field and
 * listener the constructor set.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonDialog3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks that unbind has already run.
   */
  private CommonDialog3 target;

  /**
   * Kept, together with btnView, only so that unbind can detach the click listeners again.
   */
  private View closeView;

  private View btnView;

  /**
   * Looks views up under the window's decor view, so it finds them only once the dialog's content
   * view has been set.
   */
  public CommonDialog3_ViewBinding(CommonDialog3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialog3_ViewBinding(final CommonDialog3 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.dialog_common_close, "field 'dialogCommonClose' and method 'onViewClicked'");
    target.dialogCommonClose = Utils.castView(view, R.id.dialog_common_close, "field 'dialogCommonClose'", TextView.class);
    closeView = view;
    // The debouncing listener drops a repeat tap that arrives while the previous one is still
    // pending, so onViewClicked, and with it dismiss, runs once per burst.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_common_desc = Utils.findRequiredViewAsType(source, R.id.dialog_common_desc, "field 'dialog_common_desc'", TextView.class);
    target.dialog_common_desc2 = Utils.findRequiredViewAsType(source, R.id.dialog_common_desc2, "field 'dialog_common_desc2'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonDialog3 target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCommonClose = null;
    target.dialogCommonTitle = null;
    target.dialogCommonBtn = null;
    target.dialog_common_desc = null;
    target.dialog_common_desc2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
