/*
 * Adds the V1 profile fragment's bindings to the parent MeFragment binding. userinfoRelat is
 * assigned as a field. The SaveMoneyCard view only gets a click listener that calls onClick and is
 * never stored on the fragment. unbind reverses both steps, then calls the parent's unbind.
 */
package com.renveno.game.viewv1.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.renveno.game.R;
import com.renveno.game.view.fragment.MeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class V1MeFragment_ViewBinding extends MeFragment_ViewBinding {

    private V1MeFragment target;

    private View saveMoneyCardView;

    public V1MeFragment_ViewBinding(final V1MeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.userinfoRelat = Utils.findRequiredViewAsType(source, R.id.userinfoRelat, "field 'userinfoRelat'", RelativeLayout.class);
        View view;
        // Only the method is bound to this view, so the view is held privately for the sole
        // purpose of letting unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.SaveMoneyCard, "method 'onClick'");
        saveMoneyCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        V1MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userinfoRelat = null;

        // Removing the listener releases the fragment captured by the anonymous class.
        saveMoneyCardView.setOnClickListener(null);
        saveMoneyCardView = null;

        super.unbind();
    }
}
