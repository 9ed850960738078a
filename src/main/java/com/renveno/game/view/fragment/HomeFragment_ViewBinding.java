/*
 * Connects HomeFragment's fields to views inside the given source view, and wires three of those
 * views to the fragment's single onViewClicked handler; unbind reverses both steps. The
 * constructor does every lookup at once, and each lookup fails with an exception if the id is
 * absent or the view has another type. The three clickable views are also kept in this object's
 * own fields, so unbind can still detach their listeners after the fragment's references are
 * cleared.
 */
package com.renveno.game.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;
import com.renveno.game.view.widget.NoSlidingViewPager;
import com.renveno.game.view.widget.SearchEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind clears it first and uses it to detect a
     * second call.
     */
    private HomeFragment target;

    private View view7f080257;
    private View view7f080256;
    private View view7f0800ad;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.tab = Utils.findRequiredViewAsType(source, R.id.hm_tab_view, "field 'tab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hm_viewpager, "field 'mViewPager'", NoSlidingViewPager.class);
        // The view is looked up once and reused for both the field cast and the listener, so the
        // description names both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.home_msg_icon, "field 'homeMsgIcon' and method 'onViewClicked'");
        target.homeMsgIcon = Utils.castView(view, R.id.home_msg_icon, "field 'homeMsgIcon'", RelativeLayout.class);
        view7f080257 = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks; all three
        // listeners call the same onViewClicked, so the fragment must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_download_icon, "field 'homeDownloadIcon' and method 'onViewClicked'");
        target.homeDownloadIcon = Utils.castView(view, R.id.home_download_icon, "field 'homeDownloadIcon'", ImageView.class);
        view7f080256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bsSearchEdit = Utils.findRequiredViewAsType(source, R.id.bs_search_edit, "field 'bsSearchEdit'", SearchEditText.class);
        view = Utils.findRequiredView(source, R.id.bs_search_ll, "field 'bsSearchLl' and method 'onViewClicked'");
        target.bsSearchLl = Utils.castView(view, R.id.bs_search_ll, "field 'bsSearchLl'", LinearLayout.class);
        view7f0800ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTopRl = Utils.findRequiredViewAsType(source, R.id.home_top_rl, "field 'homeTopRl'", RelativeLayout.class);
        target.add_tab = Utils.findRequiredViewAsType(source, R.id.add_tab, "field 'add_tab'", LinearLayout.class);
        target.messageId = Utils.findRequiredViewAsType(source, R.id.messageId, "field 'messageId'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.mViewPager = null;
        target.homeMsgIcon = null;
        target.homeDownloadIcon = null;
        target.bsSearchEdit = null;
        target.bsSearchLl = null;
        target.homeTopRl = null;
        target.add_tab = null;
        target.messageId = null;

        // Listeners are removed through the stored views because the fragment fields were nulled
        // above; the anonymous listeners capture target, so clearing them drops that last
        // reference.
        view7f080257.setOnClickListener(null);
        view7f080257 = null;
        view7f080256.setOnClickListener(null);
        view7f080256 = null;
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
    }
}
