/*
 * Connects TheCancellationActivity2's six view fields to its layout. It sends clicks on the next
 * button, the close button and the agreement-service text to the activity's onClicked. The
 * constructor assigns every field by id lookup, with class checks for the typed ones, and puts a
 * debounced listener on each clickable view. unbind clears the fields, removes those three
 * listeners, and refuses a second call.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TheCancellationActivity2_ViewBinding implements Unbinder {
  private TheCancellationActivity2 target;

  /**
   * The three clickable views are held separately so unbind can clear their listeners even after
   * the activity's fields are nulled.
   */
  private View nextView;

  private View closeView;

  private View loginAgreementServiceView;

  public TheCancellationActivity2_ViewBinding(TheCancellationActivity2 target) {
    // Searches from the window's decor view, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TheCancellationActivity2_ViewBinding(final TheCancellationActivity2 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // checkbox and loginUserPrivacy are bound without listeners. The checkbox is only read when
    // next is clicked.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_agreement_service, "field 'loginAgreementService' and method 'onClicked'");
    target.loginAgreementService = Utils.castView(view, R.id.login_agreement_service, "field 'loginAgreementService'", TextView.class);
    loginAgreementServiceView = view;
    // A tap on the agreement text goes through the same onClicked switch, which opens the notice
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.loginUserPrivacy = Utils.findRequiredViewAsType(source, R.id.login_user_privacy, "field 'loginUserPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    TheCancellationActivity2 target = this.target;
    // A repeat unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.next = null;
    target.close = null;
    target.checkbox = null;
    target.loginAgreementService = null;
    target.loginUserPrivacy = null;

    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    loginAgreementServiceView.setOnClickListener(null);
    loginAgreementServiceView = null;
  }
}
