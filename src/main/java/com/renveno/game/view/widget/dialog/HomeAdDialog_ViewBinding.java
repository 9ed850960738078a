/*
 * Binds HomeAdDialog's close image, ad image and checkbox from its layout. It wires no click
 * listeners, because HomeAdDialog sets its own in initView right after binding. unbind nulls the
 * three fields and can run only once.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class HomeAdDialog_ViewBinding implements Unbinder {
  private HomeAdDialog target;

  public HomeAdDialog_ViewBinding(HomeAdDialog target) {
    // Searches the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAdDialog_ViewBinding(HomeAdDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.adImg = Utils.findRequiredViewAsType(source, R.id.adImg, "field 'adImg'", ImageView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HomeAdDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.adImg = null;
    target.radio = null;
  }
}
