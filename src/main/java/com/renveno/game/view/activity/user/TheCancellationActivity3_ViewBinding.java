/*
 * Binds TheCancellationActivity3's views by resource id and sends clicks on its next and code
 * buttons to the activity's single onClicked handler. The constructor finds each required view,
 * assigns it into the activity's field, and keeps its own references to the two clickable views.
 * unbind nulls the activity fields, then detaches those two listeners, and can run only once.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TheCancellationActivity3_ViewBinding implements Unbinder {
  private TheCancellationActivity3 target;

  /**
   * Kept here because unbind nulls target.next before the listener is removed, so this separate
   * reference is needed to detach it.
   */
  private View nextClickView;

  private View upNumBindCodeBtnClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public TheCancellationActivity3_ViewBinding(TheCancellationActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheCancellationActivity3_ViewBinding(final TheCancellationActivity3 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is absent, so the field is
    // never left null.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.zhuxiaoPwd = Utils.findRequiredViewAsType(source, R.id.zhuxiao_pwd, "field 'zhuxiaoPwd'", EditText.class);
    target.upNumBindCodeEdit = Utils.findRequiredViewAsType(source, R.id.up_num_bind_code_edit, "field 'upNumBindCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.up_num_bind_code_btn, "field 'upNumBindCodeBtn' and method 'onClicked'");
    target.upNumBindCodeBtn = Utils.castView(view, R.id.up_num_bind_code_btn, "field 'upNumBindCodeBtn'", Button.class);
    upNumBindCodeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.getCodeLinear = Utils.findRequiredViewAsType(source, R.id.getCodeLinear, "field 'getCodeLinear'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TheCancellationActivity3 target = this.target;
    // Catches a second unbind here, before the already-cleared click views below would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.account = null;
    target.zhuxiaoPwd = null;
    target.upNumBindCodeEdit = null;
    target.upNumBindCodeBtn = null;
    target.getCodeLinear = null;
    target.name = null;

    // Clearing the listener drops the view's reference to the anonymous class, which captures the
    // activity.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    upNumBindCodeBtnClickView.setOnClickListener(null);
    upNumBindCodeBtnClickView = null;
  }
}
