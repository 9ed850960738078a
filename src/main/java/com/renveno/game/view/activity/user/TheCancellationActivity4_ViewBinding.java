/*
 * Looks up TheCancellationActivity4's web view, icon and message views under a root view and
 * assigns them into its fields. No listeners are set, so unbind only nulls the three fields and
 * clears target, which makes a second unbind throw.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class TheCancellationActivity4_ViewBinding implements Unbinder {
  private TheCancellationActivity4 target;

  public TheCancellationActivity4_ViewBinding(TheCancellationActivity4 target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public TheCancellationActivity4_ViewBinding(TheCancellationActivity4 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    TheCancellationActivity4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.icon = null;
    target.message = null;
  }
}
