/*
 * Butter Knife view binding for the voucher screen. It looks up the tab strip and the pager by ID
 * in the given root, or in the window's decor view when no root is passed, and stores them in the
 * activity's public fields. unbind clears those fields and can run only once.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class UserVoucherActivity_ViewBinding implements Unbinder {

    private UserVoucherActivity target;

    public UserVoucherActivity_ViewBinding(UserVoucherActivity target) {
        // Binds against the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserVoucherActivity_ViewBinding(UserVoucherActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.v_djq_tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.v_djq_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserVoucherActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here because target was cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
