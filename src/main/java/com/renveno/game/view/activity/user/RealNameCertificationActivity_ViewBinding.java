/*
 * Connects RealNameCertificationActivity's view fields to the views in its layout. It sends clicks
 * on the confirm button and the shaohouzaishuo button to the activity's onClicked. The constructor
 * looks up each view by id and assigns it to the matching public field. unbind reverses this by
 * clearing the fields and detaching the click listeners, and it may be called only once per
 * binding.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameCertificationActivity_ViewBinding implements Unbinder {
  private RealNameCertificationActivity target;

  /**
   * Held here so unbind can still detach the listener after the target's fields are nulled.
   */
  private View cerOkBtnView;

  private View shaohouzaishuoView;

  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails, quoting the field description, when the id is missing from the
    // layout. The typed lookups also check the view's class.
    target.cerV1 = Utils.findRequiredView(source, R.id.cer_v1, "field 'cerV1'");
    target.cerTipTv = Utils.findRequiredViewAsType(source, R.id.cer_tip_tv, "field 'cerTipTv'", TextView.class);
    target.cerNameEdit = Utils.findRequiredViewAsType(source, R.id.cer_name_edit, "field 'cerNameEdit'", EditText.class);
    target.cerCardIdEdit = Utils.findRequiredViewAsType(source, R.id.cer_card_id_edit, "field 'cerCardIdEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cer_ok_btn, "field 'cerOkBtn' and method 'onClicked'");
    target.cerOkBtn = Utils.castView(view, R.id.cer_ok_btn, "field 'cerOkBtn'", Button.class);
    cerOkBtnView = view;
    // The debounced listener forwards to the same onClicked as the other button, and onClicked
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.cerTipTv2 = Utils.findRequiredViewAsType(source, R.id.cer_tip_tv2, "field 'cerTipTv2'", TextView.class);
    target.cer_tip_content = Utils.findRequiredViewAsType(source, R.id.cer_tip_content, "field 'cer_tip_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shaohouzaishuo, "field 'shaohouzaishuo' and method 'onClicked'");
    target.shaohouzaishuo = Utils.castView(view, R.id.shaohouzaishuo, "field 'shaohouzaishuo'", Button.class);
    shaohouzaishuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cerV1 = null;
    target.cerTipTv = null;
    target.cerNameEdit = null;
    target.cerCardIdEdit = null;
    target.cerOkBtn = null;
    target.cerTipTv2 = null;
    target.cer_tip_content = null;
    target.shaohouzaishuo = null;

    cerOkBtnView.setOnClickListener(null);
    cerOkBtnView = null;
    shaohouzaishuoView.setOnClickListener(null);
    shaohouzaishuoView = null;
  }
}
