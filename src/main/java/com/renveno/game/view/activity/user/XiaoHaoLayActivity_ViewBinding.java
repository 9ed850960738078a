/*
 * Binds XiaoHaoLayActivity's views by id into its public fields and routes clicks on back, the
 * rules layout and mydjq to the activity's onClick; unbind clears those fields and listeners
 * again. Every lookup is required, so a layout missing any of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XiaoHaoLayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private XiaoHaoLayActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backViewRef;
  private View ruleViewRef;
  private View mydjqViewRef;

  public XiaoHaoLayActivity_ViewBinding(XiaoHaoLayActivity target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoHaoLayActivity_ViewBinding(final XiaoHaoLayActivity target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // The view is fetched once, then cast and given a listener, so the field binding and the click
    // binding share the same instance.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backViewRef = view;
    // Debouncing drops a repeated click that arrives before the main thread runs the posted reset,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xianzhixiaohao = Utils.findRequiredViewAsType(source, R.id.xianzhixiaohao, "field 'xianzhixiaohao'", ImageView.class);
    target.huishoujizhaunpingtaibi = Utils.findRequiredViewAsType(source, R.id.huishoujizhaunpingtaibi, "field 'huishoujizhaunpingtaibi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guizheshuoming, "field 'guizheshuoming' and method 'onClick'");
    target.guizheshuoming = Utils.castView(view, R.id.guizheshuoming, "field 'guizheshuoming'", RelativeLayout.class);
    ruleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydjq, "field 'mydjq' and method 'onClick'");
    target.mydjq = Utils.castView(view, R.id.mydjq, "field 'mydjq'", TextView.class);
    mydjqViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.icon_huishou_tip = Utils.findRequiredViewAsType(source, R.id.icon_huishou_tip, "field 'icon_huishou_tip'", ImageView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiaoHaoLayActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.back = null;
    target.xianzhixiaohao = null;
    target.huishoujizhaunpingtaibi = null;
    target.guizheshuoming = null;
    target.mydjq = null;
    target.top = null;
    target.icon_huishou_tip = null;
    target.recyclerList = null;

    // Listeners are removed so the views no longer hold the activity through their click handlers.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    ruleViewRef.setOnClickListener(null);
    ruleViewRef = null;
    mydjqViewRef.setOnClickListener(null);
    mydjqViewRef = null;
  }
}
