package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.renveno.game.R;

import d.c.b_2;
import d.c.c_2;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Only views given a click listener are kept, so unbind can detach those listeners later. Views
   * bound only to fields need no entry.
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
    // Binds against the window's decor view, so the activity's layout must already be set for the
    // ids to be present.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.u_real_name_lay, "field 'realNameLayout' and method 'onClicked'");
    target.realNameLayout = c_2.a(view, R.id.u_real_name_lay, "field 'realNameLayout'", RelativeLayout.class);
    realNameLayoutView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches it. Every click listener below follows the same pattern.
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = c_2.b(source, R.id.setting_change_server, "field 'settingChangeServer' and method 'onClicked'");
    target.settingChangeServer = c_2.a(view, R.id.setting_change_server, "field 'settingChangeServer'", TextView.class);
    settingChangeServerView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.timeSwitchBtn = c_2.c(source, R.id.u_time_switch, "field 'timeSwitchBtn'", SwitchButton.class);
    view = c_2.b(source, R.id.u_avatar_lay, "field 'avatarLayout' and method 'onClicked'");
    target.avatarLayout = c_2.a(view, R.id.u_avatar_lay, "field 'avatarLayout'", RelativeLayout.class);
    avatarLayoutView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Stored as a plain View, with no cast.
    target.uV1 = c_2.b(source, R.id.u_v1, "field 'uV1'");
    target.accountNumber = c_2.c(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
    view = c_2.b(source, R.id.u_acc_lay, "field 'uAccLay' and method 'onClicked'");
    target.uAccLay = c_2.a(view, R.id.u_acc_lay, "field 'uAccLay'", RelativeLayout.class);
    uAccLayView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.uAvatarArrow = c_2.c(source, R.id.u_avatar_arrow, "field 'uAvatarArrow'", ImageView.class);
    target.uAvatarImg = c_2.c(source, R.id.u_avatar_img, "field 'uAvatarImg'", CircleImageView.class);
    target.uNameArrow = c_2.c(source, R.id.u_name_arrow, "field 'uNameArrow'", ImageView.class);
    target.uNameTv = c_2.c(source, R.id.u_name_tv, "field 'uNameTv'", TextView.class);
    view = c_2.b(source, R.id.u_name_lay, "field 'uNameLay' and method 'onClicked'");
    target.uNameLay = c_2.a(view, R.id.u_name_lay, "field 'uNameLay'", RelativeLayout.class);
    uNameLayView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.uPhoneArrow = c_2.c(source, R.id.u_phone_arrow, "field 'uPhoneArrow'", ImageView.class);
    target.uPhoneTv = c_2.c(source, R.id.u_phone_tv, "field 'uPhoneTv'", TextView.class);
    view = c_2.b(source, R.id.u_phone_lay, "field 'uPhoneLay' and method 'onClicked'");
    target.uPhoneLay = c_2.a(view, R.id.u_phone_lay, "field 'uPhoneLay'", RelativeLayout.class);
    uPhoneLayView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.uRealArrow = c_2.c(source, R.id.u_real_arrow, "field 'uRealArrow'", ImageView.class);
    target.uRealNameTv = c_2.c(source, R.id.u_real_name_tv, "field 'uRealNameTv'", TextView.class);
    target.uGmTimeBlack = c_2.c(source, R.id.u_gm_time_black, "field 'uGmTimeBlack'", TextView.class);
    target.uTimeLay = c_2.c(source, R.id.u_time_lay, "field 'uTimeLay'", RelativeLayout.class);
    view = c_2.b(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClicked'");
    target.uLogoutBtn = c_2.a(view, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
    uLogoutBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = c_2.b(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onClicked'");
    target.zhuxiao = c_2.a(view, R.id.zhuxiao, "field 'zhuxiao'", RelativeLayout.class);
    zhuxiaoView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // pwd_guanli has no field in the activity; only its view is kept, so unbind can clear the
    // listener.
    view = c_2.b(source, R.id.pwd_guanli, "method 'onClicked'");
    pwdGuanliView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * One-shot: target is nulled first, so a second call throws IllegalStateException before
   * touching any view.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, in the same set the constructor
    // assigned.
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

    // Detaching each listener removes the view's path back to the activity held by the captured
    // target.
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
