/*
 * Wires UserInfoActivity to its layout: each bound field is filled by looking up its id under a
 * root view and checking its type. Nine rows and buttons get click listeners that all forward to
 * target.onClicked, which tells them apart by view id. The binder keeps references to those nine
 * clicked views so that unbind can detach their listeners later. The constructor must run once the
 * layout is in place, and unbind may be called only once; after that, the activity's bound view
 * fields are null.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, and a null value marks the binding as already
   * released.
   */
  private UserInfoActivity target;

  /**
   * Each view below is kept only so that unbind can remove its click listener; the activity may
   * hold no field for it.
   */
  private View realNameLayoutView;
  private View settingChangeServerView;
  private View avatarLayoutView;
  private View uAccLayView;
  private View uNameLayView;
  private View uPhoneLayView;
  private View uLogoutBtnView;
  private View zhuxiaoView;
  private View pwdGuanliView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and this text names the field
    // and method in the message; castView then checks the view against the declared class.
    view = Utils.findRequiredView(source, R.id.u_real_name_lay, "field 'realNameLayout' and method 'onClicked'");
    target.realNameLayout = Utils.castView(view, R.id.u_real_name_lay, "field 'realNameLayout'", RelativeLayout.class);
    realNameLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so fast repeated
    // taps on a row, such as the counted taps on the account row, may not all reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_server, "field 'settingChangeServer' and method 'onClicked'");
    target.settingChangeServer = Utils.castView(view, R.id.setting_change_server, "field 'settingChangeServer'", TextView.class);
    settingChangeServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast in one step.
    target.timeSwitchBtn = Utils.findRequiredViewAsType(source, R.id.u_time_switch, "field 'timeSwitchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.u_avatar_lay, "field 'avatarLayout' and method 'onClicked'");
    target.avatarLayout = Utils.castView(view, R.id.u_avatar_lay, "field 'avatarLayout'", RelativeLayout.class);
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // uV1 is declared as a plain View, so no type check is needed.
    target.uV1 = Utils.findRequiredView(source, R.id.u_v1, "field 'uV1'");
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.u_acc_lay, "field 'uAccLay' and method 'onClicked'");
    target.uAccLay = Utils.castView(view, R.id.u_acc_lay, "field 'uAccLay'", RelativeLayout.class);
    uAccLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.uAvatarArrow = Utils.findRequiredViewAsType(source, R.id.u_avatar_arrow, "field 'uAvatarArrow'", ImageView.class);
    target.uAvatarImg = Utils.findRequiredViewAsType(source, R.id.u_avatar_img, "field 'uAvatarImg'", CircleImageView.class);
    target.uNameArrow = Utils.findRequiredViewAsType(source, R.id.u_name_arrow, "field 'uNameArrow'", ImageView.class);
    target.uNameTv = Utils.findRequiredViewAsType(source, R.id.u_name_tv, "field 'uNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.u_name_lay, "field 'uNameLay' and method 'onClicked'");
    target.uNameLay = Utils.castView(view, R.id.u_name_lay, "field 'uNameLay'", RelativeLayout.class);
    uNameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.uPhoneArrow = Utils.findRequiredViewAsType(source, R.id.u_phone_arrow, "field 'uPhoneArrow'", ImageView.class);
    target.uPhoneTv = Utils.findRequiredViewAsType(source, R.id.u_phone_tv, "field 'uPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.u_phone_lay, "field 'uPhoneLay' and method 'onClicked'");
    target.uPhoneLay = Utils.castView(view, R.id.u_phone_lay, "field 'uPhoneLay'", RelativeLayout.class);
    uPhoneLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.uRealArrow = Utils.findRequiredViewAsType(source, R.id.u_real_arrow, "field 'uRealArrow'", ImageView.class);
    target.uRealNameTv = Utils.findRequiredViewAsType(source, R.id.u_real_name_tv, "field 'uRealNameTv'", TextView.class);
    target.uGmTimeBlack = Utils.findRequiredViewAsType(source, R.id.u_gm_time_black, "field 'uGmTimeBlack'", TextView.class);
    target.uTimeLay = Utils.findRequiredViewAsType(source, R.id.u_time_lay, "field 'uTimeLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClicked'");
    target.uLogoutBtn = Utils.castView(view, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
    uLogoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onClicked'");
    target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", RelativeLayout.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // pwd_guanli has a click handler but no field on the activity, so only the listener reference
    // is kept, and unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.pwd_guanli, "method 'onClicked'");
    pwdGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind still
    // reaches the activity.
    UserInfoActivity target = this.target;
    // A second call throws here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set by the constructor are nulled; dialogFragment, userResponse and other fields
    // set by the activity are left as they are.
    target.realNameLayout = null;
    target.settingChangeServer = null;
    target.timeSwitchBtn = null;
    target.avatarLayout = null;
    target.uV1 = null;
    target.accountNumber = null;
    target.uAccLay = null;
    target.uAvatarArrow = null;
    target.uAvatarImg = null;
    target.uNameArrow = null;
    target.uNameTv = null;
    target.uNameLay = null;
    target.uPhoneArrow = null;
    target.uPhoneTv = null;
    target.uPhoneLay = null;
    target.uRealArrow = null;
    target.uRealNameTv = null;
    target.uGmTimeBlack = null;
    target.uTimeLay = null;
    target.uLogoutBtn = null;
    target.zhuxiao = null;

    // Listeners are detached from the kept views so that later clicks no longer call into the
    // activity, and the references are dropped afterwards.
    realNameLayoutView.setOnClickListener(null);
    realNameLayoutView = null;
    settingChangeServerView.setOnClickListener(null);
    settingChangeServerView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    uAccLayView.setOnClickListener(null);
    uAccLayView = null;
    uNameLayView.setOnClickListener(null);
    uNameLayView = null;
    uPhoneLayView.setOnClickListener(null);
    uPhoneLayView = null;
    uLogoutBtnView.setOnClickListener(null);
    uLogoutBtnView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    pwdGuanliView.setOnClickListener(null);
    pwdGuanliView = null;
  }
}
