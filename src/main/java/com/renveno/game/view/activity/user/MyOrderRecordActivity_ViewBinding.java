/*
 * Binds the order-record activity's fields to views found under a root view, and routes clicks on
 * the date and game headers to the activity's onClick. unbind reverses all of it and may be called
 * only once.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderRecordActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind detects this and throws.
     */
    private MyOrderRecordActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View timeTvView;
    private View gameTvView;

    public MyOrderRecordActivity_ViewBinding(MyOrderRecordActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderRecordActivity_ViewBinding(final MyOrderRecordActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type, naming the
        // field in the message.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", RecyclerView.class);
        target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", NestedScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'onClick'");
        target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
        timeTvView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
        // picks the mode from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gameTv, "field 'gameTv' and method 'onClick'");
        target.gameTv = Utils.castView(view, R.id.gameTv, "field 'gameTv'", TextView.class);
        gameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderRecordActivity target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderList = null;
        target.relat = null;
        target.timeTv = null;
        target.gameTv = null;

        // Listeners are detached so the views no longer hold references back to the activity.
        timeTvView.setOnClickListener(null);
        timeTvView = null;

        gameTvView.setOnClickListener(null);
        gameTvView = null;
    }
}
