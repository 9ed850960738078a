/*
 * Binds UpdateBindPhoneActivity's views by resource id into its public fields. It wires debounced
 * clicks from two buttons, bind-code and bind-confirm, to the activity's onClicked; every other
 * view is only looked up and assigned, with no listener. The two clickable views are also kept in
 * this binding so unbind can detach their listeners after nulling the activity fields. unbind
 * clears target first, so it can run only once.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  private UpdateBindPhoneActivity target;

  /**
   * Kept apart from target.upNumBindCodeBtn because that field is nulled before the listener is
   * removed.
   */
  private View upNumBindCodeBtnClickView;

  private View upNumBindOkBtnClickView;

  public UpdateBindPhoneActivity_ViewBinding(UpdateBindPhoneActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the matching lookup throw, so the layout must contain
   * all nineteen ids bound here.
   */
  public UpdateBindPhoneActivity_ViewBinding(final UpdateBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and the description string appears in
    // the exception message.
    target.topBarBackImg = Utils.findRequiredViewAsType(source, R.id.top_bar_back_img, "field 'topBarBackImg'", ImageView.class);
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.unbindTip = Utils.findRequiredViewAsType(source, R.id.unbind_tip, "field 'unbindTip'", TextView.class);
    target.upNumCTv = Utils.findRequiredViewAsType(source, R.id.up_num_c_tv, "field 'upNumCTv'", TextView.class);
    target.upNumUnbindCodeEdit = Utils.findRequiredViewAsType(source, R.id.up_num_unbind_code_edit, "field 'upNumUnbindCodeEdit'", EditText.class);
    target.upNumUnbindCodeBtn = Utils.findRequiredViewAsType(source, R.id.up_num_unbind_code_btn, "field 'upNumUnbindCodeBtn'", Button.class);
    target.upNumTip2 = Utils.findRequiredViewAsType(source, R.id.up_num_tip2, "field 'upNumTip2'", TextView.class);
    target.upNumVoiceTv = Utils.findRequiredViewAsType(source, R.id.up_num_voice_tv, "field 'upNumVoiceTv'", TextView.class);
    target.upNumUnbindOkBtn = Utils.findRequiredViewAsType(source, R.id.up_num_unbind_ok_btn, "field 'upNumUnbindOkBtn'", Button.class);
    target.upNumUnbindParent = Utils.findRequiredViewAsType(source, R.id.up_num_unbind_parent, "field 'upNumUnbindParent'", ConstraintLayout.class);
    target.bindTip = Utils.findRequiredViewAsType(source, R.id.bind_tip, "field 'bindTip'", TextView.class);
    target.upNumBindPhoneEdit = Utils.findRequiredViewAsType(source, R.id.up_num_bind_phone_edit, "field 'upNumBindPhoneEdit'", EditText.class);
    target.upNumBindCodeEdit = Utils.findRequiredViewAsType(source, R.id.up_num_bind_code_edit, "field 'upNumBindCodeEdit'", EditText.class);
    // Clickable views are found and cast in two steps so the untyped View can be kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.up_num_bind_code_btn, "field 'upNumBindCodeBtn' and method 'onClicked'");
    target.upNumBindCodeBtn = Utils.castView(view, R.id.up_num_bind_code_btn, "field 'upNumBindCodeBtn'", Button.class);
    upNumBindCodeBtnClickView = view;
    // Debounced: clicks that arrive before the main thread has handled the previous one are
    // ignored, so a quick double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.upNumTip3 = Utils.findRequiredViewAsType(source, R.id.up_num_tip3, "field 'upNumTip3'", TextView.class);
    target.upNumVoice2Tv = Utils.findRequiredViewAsType(source, R.id.up_num_voice2_tv, "field 'upNumVoice2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_num_bind_ok_btn, "field 'upNumBindOkBtn' and method 'onClicked'");
    target.upNumBindOkBtn = Utils.castView(view, R.id.up_num_bind_ok_btn, "field 'upNumBindOkBtn'", Button.class);
    upNumBindOkBtnClickView = view;
    // Confirm taps go to the same onClicked, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.upNumBindParent = Utils.findRequiredViewAsType(source, R.id.up_num_bind_parent, "field 'upNumBindParent'", ConstraintLayout.class);
    // This is the field the activity's countdown finish listener checks for null before touching
    // views.
    target.login_swtich_verityway = Utils.findRequiredViewAsType(source, R.id.login_swtich_verityway, "field 'login_swtich_verityway'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateBindPhoneActivity target = this.target;
    // Throws on a second call instead of failing on the already-cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds
    // these views.
    target.topBarBackImg = null;
    target.topBarTitle = null;
    target.unbindTip = null;
    target.upNumCTv = null;
    target.upNumUnbindCodeEdit = null;
    target.upNumUnbindCodeBtn = null;
    target.upNumTip2 = null;
    target.upNumVoiceTv = null;
    target.upNumUnbindOkBtn = null;
    target.upNumUnbindParent = null;
    target.bindTip = null;
    target.upNumBindPhoneEdit = null;
    target.upNumBindCodeEdit = null;
    target.upNumBindCodeBtn = null;
    target.upNumTip3 = null;
    target.upNumVoice2Tv = null;
    target.upNumBindOkBtn = null;
    target.upNumBindParent = null;
    target.login_swtich_verityway = null;

    // Removing each listener drops the view's reference to the anonymous class, which captures the
    // activity.
    upNumBindCodeBtnClickView.setOnClickListener(null);
    upNumBindCodeBtnClickView = null;
    upNumBindOkBtnClickView.setOnClickListener(null);
    upNumBindOkBtnClickView = null;
  }
}
