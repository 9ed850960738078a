/*
 * Wires UpdateDialog's views and clicks for ButterKnife. The constructor looks up each required
 * view by id in the given root, or in the window's decor view, and assigns it to the dialog's
 * public field. It also attaches debouncing click listeners that forward confirm and cancel clicks
 * to onViewClicked. unbind reverses this exactly once, clearing fields and listeners.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;
import com.renveno.game.view.widget.MyProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * view7f08016a and view7f080169 keep the confirm and cancel views so unbind can detach their
   * listeners.
   */
  private View view7f08016a;

  private View view7f080169;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches the dialog's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has the wrong type.
    target.dialogUpdateContent = Utils.findRequiredViewAsType(source, R.id.dialog_update_content, "field 'dialogUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_update_confirm, "field 'dialogUpdateConfirm' and method 'onViewClicked'");
    target.dialogUpdateConfirm = Utils.castView(view, R.id.dialog_update_confirm, "field 'dialogUpdateConfirm'", Button.class);
    view7f08016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_update_cancel, "field 'dialogUpdateCancel' and method 'onViewClicked'");
    target.dialogUpdateCancel = Utils.castView(view, R.id.dialog_update_cancel, "field 'dialogUpdateCancel'", TextView.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jindu = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'jindu'", LinearLayout.class);
    target.totalLiveTimeAccumulatedSeekBar = Utils.findRequiredViewAsType(source, R.id.totalLiveTimeAccumulatedSeekBar, "field 'totalLiveTimeAccumulatedSeekBar'", MyProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Makes unbind one-shot: target is cleared right after this check, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogUpdateContent = null;
    target.dialogUpdateConfirm = null;
    target.dialogUpdateCancel = null;
    target.jindu = null;
    target.totalLiveTimeAccumulatedSeekBar = null;

    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
