/*
 * Binds UserGameManagerActivity's tab and pager fields to views by id. When no source view is
 * given, it uses the window's decor view. Lookups are required, so a missing view fails at bind
 * time instead of leaving a null field. unbind clears both fields and throws if called a second
 * time.
 */
package com.renveno.game.view.activity.game;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class UserGameManagerActivity_ViewBinding implements Unbinder {
  private UserGameManagerActivity target;

  public UserGameManagerActivity_ViewBinding(UserGameManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserGameManagerActivity_ViewBinding(UserGameManagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_gm_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_gm_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserGameManagerActivity target = this.target;
    // Throws on a second call, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
