/*
 * Connects Home648ActivitysActivity's annotated fields to views from its layout and routes clicks
 * on the rules, back and claim-record views to its onClick. Lookups go through required-view
 * helpers, so a missing id or a wrong view type fails during binding rather than later. The three
 * clickable views are kept in fields so that unbind can detach their listeners. Unbind also nulls
 * the activity's view fields so they are not used after teardown.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Home648ActivitysActivity_ViewBinding implements Unbinder {
    private Home648ActivitysActivity target;

    private View hdgzClick;
    private View backClick;
    private View lingqujiluClick;

    public Home648ActivitysActivity_ViewBinding(Home648ActivitysActivity target) {
        // Binds against the window's decor view, so the activity's content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Home648ActivitysActivity_ViewBinding(final Home648ActivitysActivity target, View source) {
        this.target = target;

        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        target.huodongList = Utils.findRequiredViewAsType(source, R.id.huodongList, "field 'huodongList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hdgz, "field 'hdgz' and method 'onClick'");
        target.hdgz = Utils.castView(view, R.id.hdgz, "field 'hdgz'", TextView.class);
        hdgzClick = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick. The same
        // pattern is used for all three clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lingqujilu, "field 'lingqujilu' and method 'onClick'");
        target.lingqujilu = Utils.castView(view, R.id.lingqujilu, "field 'lingqujilu'", TextView.class);
        lingqujiluClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Home648ActivitysActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImg = null;
        target.huodongList = null;
        target.hdgz = null;
        target.back = null;
        target.remark = null;
        target.lingqujilu = null;

        // Listeners are removed before the held views are dropped, so the views no longer call
        // into the activity.
        hdgzClick.setOnClickListener(null);
        hdgzClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        lingqujiluClick.setOnClickListener(null);
        lingqujiluClick = null;
    }
}
