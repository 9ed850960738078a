/*
 * Binds the views of a BuyVoucherActivity screen to the activity's fields and sends clicks on the
 * back and huodongguizhe views to the activity's onClick. The constructor looks up every view by
 * id under a root view, and unbind later clears those fields and listeners. ButterKnife's required
 * lookups throw when a view is absent, so a layout without one of these ids fails while binding.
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

public class BuyVoucherActivity_ViewBinding implements Unbinder {
  private BuyVoucherActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same goes for the next
   * field.
   */
  private View view7f08008a;

  private View view7f080261;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window.
   */
  public BuyVoucherActivity_ViewBinding(BuyVoucherActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public BuyVoucherActivity_ViewBinding(final BuyVoucherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08008a = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // released, then delegates to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voucherListk = Utils.findRequiredViewAsType(source, R.id.voucherList, "field 'voucherListk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.huodongguizhe, "field 'huodongguizhe' and method 'onClick'");
    target.huodongguizhe = Utils.castView(view, R.id.huodongguizhe, "field 'huodongguizhe'", TextView.class);
    view7f080261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, 2131232188, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyVoucherActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null)  {
    	throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.voucherListk = null;
    target.huodongguizhe = null;
    target.tip = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer hold it.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
  }
}
