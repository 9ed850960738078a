/*
 * Binds the V1 home fragment's v1search image on top of the parent home binding and forwards its
 * debounced clicks to onViewClicked. The view reference is kept so that unbind can remove the
 * listener before the parent clears its own bindings.
 */
package com.renveno.game.viewv1.fragment;

import android.view.View;
import android.widget.ImageView;

import com.renveno.game.R;
import com.renveno.game.view.fragment.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class V1HomeFragment_ViewBinding extends HomeFragment_ViewBinding {
    private V1HomeFragment target;

    private View v1SearchView;

    public V1HomeFragment_ViewBinding(final V1HomeFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so a missing id fails both at
        // once.
        view = Utils.findRequiredView(source, R.id.v1search, "field 'v1search' and method 'onViewClicked'");
        target.v1search = Utils.castView(view, R.id.v1search, "field 'v1search'", ImageView.class);
        v1SearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        V1HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v1search = null;

        // Detaching the listener drops the anonymous class's captured reference to the fragment,
        // which would otherwise stay reachable from the view.
        v1SearchView.setOnClickListener(null);
        v1SearchView = null;

        super.unbind();
    }
}
