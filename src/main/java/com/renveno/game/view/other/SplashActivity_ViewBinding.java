/*
 * Connects SplashActivity's three @BindView fields to their views and clears them again. The
 * one-argument constructor searches the activity's window decor view, and findRequiredViewAsType
 * must find each id as the stated type. unbind sets the fields to null and may run only once.
 */
package com.renveno.game.view.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.spIcon = Utils.findRequiredViewAsType(source, R.id.spIcon, "field 'spIcon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.buttonapp = Utils.findRequiredViewAsType(source, R.id.buttonapp, "field 'buttonapp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind is caught by the check above.
    this.target = null;

    target.spIcon = null;
    target.time = null;
    target.buttonapp = null;
  }
}
