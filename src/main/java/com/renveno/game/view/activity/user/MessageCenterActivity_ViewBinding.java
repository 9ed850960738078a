/*
 * Looks up the tab layout and view pager by id in the given root view and assigns them to the
 * activity's fields; unbind clears those fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.renveno.game.view.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

/**
 * Binds the message tabs and their pager. Subclasses (V1MessageCenterActivity) use this binding
 * too, so their layout must hold the same ids.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // With no root given, the window's decor view is searched, so this must run after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        target.myGmTab = Utils.findRequiredViewAsType(source, R.id.my_gm_tab, "field 'myGmTab'", TabLayout.class);
        target.myGmViewpager = Utils.findRequiredViewAsType(source, R.id.my_gm_viewpager, "field 'myGmViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // Binding can be cleared only once; a second call throws, because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myGmTab = null;
        target.myGmViewpager = null;
    }
}
