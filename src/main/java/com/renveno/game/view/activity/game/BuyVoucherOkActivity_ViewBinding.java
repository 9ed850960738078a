/*
 * Binds the header, list, tip and button views of a BuyVoucherOkActivity screen to its public
 * fields, and sends clicks on the back and "continue buying" (jixugoumai) views to the activity's
 * onClick. Views that are not clickable are found and cast in one call, while the two clickable
 * ones are found, cast and also kept here so their listeners can be removed later. unbind nulls
 * every field it set and detaches both listeners.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyVoucherOkActivity_ViewBinding implements Unbinder {
  private BuyVoucherOkActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same goes for the next field.
   */
  private View view7f08008a;

  private View view7f0802f9;

  /**
   * Uses the decor view as the lookup root, so every id must exist somewhere in the activity's
   * window.
   */
  public BuyVoucherOkActivity_ViewBinding(BuyVoucherOkActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public BuyVoucherOkActivity_ViewBinding(final BuyVoucherOkActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout change shows up at bind time.
    target.meUserIconImg = Utils.findRequiredViewAsType(source, R.id.me_user_icon_img, "field 'meUserIconImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
    target.topRelat = Utils.findRequiredViewAsType(source, R.id.topRelat, "field 'topRelat'", RelativeLayout.class);
    target.gradList = Utils.findRequiredViewAsType(source, R.id.gradList, "field 'gradList'", RecyclerView.class);
    target.tebietixin = Utils.findRequiredViewAsType(source, R.id.tebietixin, "field 'tebietixin'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f08008a = view;
    // Debounced clicks go to the activity's single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jixugoumai, "field 'jixugoumai' and method 'onClick'");
    target.jixugoumai = Utils.castView(view, R.id.jixugoumai, "field 'jixugoumai'", TextView.class);
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponPackAmount = Utils.findRequiredViewAsType(source, R.id.couponPackAmount, "field 'couponPackAmount'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, 2131232188, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyVoucherOkActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null)  {
    	throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set by the constructor is nulled here, so the activity must not touch these
    // views after unbinding.
    target.meUserIconImg = null;
    target.userName = null;
    target.userTime = null;
    target.topRelat = null;
    target.gradList = null;
    target.tebietixin = null;
    target.title = null;
    target.back = null;
    target.jixugoumai = null;
    target.couponPackAmount = null;
    target.tip = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity from the
    // views.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
  }
}
