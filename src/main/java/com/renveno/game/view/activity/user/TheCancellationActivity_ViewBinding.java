/*
 * Binds TheCancellationActivity's web view and logout button, and sends debounced logout-button
 * clicks to the activity's onClicked. unbind nulls both fields, then detaches the listener through
 * a separately kept button reference, and throws if called twice.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TheCancellationActivity_ViewBinding implements Unbinder {
  private TheCancellationActivity target;

  /**
   * Held so the listener can still be removed after unbind has nulled target.uLogoutBtn.
   */
  private View uLogoutBtnClickView;

  public TheCancellationActivity_ViewBinding(TheCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheCancellationActivity_ViewBinding(final TheCancellationActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClicked'");
    target.uLogoutBtn = Utils.castView(view, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
    uLogoutBtnClickView = view;
    // Clicks that arrive before the main thread has handled the previous one are dropped, so a
    // quick double tap fires onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TheCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.uLogoutBtn = null;

    uLogoutBtnClickView.setOnClickListener(null);
    uLogoutBtnClickView = null;
  }
}
