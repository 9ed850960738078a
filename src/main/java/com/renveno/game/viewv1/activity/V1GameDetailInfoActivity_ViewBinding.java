/*
 * Binds the V1 game detail screen's views onto V1GameDetailInfoActivity's fields, on top of what
 * the parent binding already binds, and sends clicks on the back image to the activity's onClick.
 * The constructor looks up each required view under the source view. unbind clears those fields
 * and the click listener before handing off to the parent. A second unbind call throws.
 */
package com.renveno.game.viewv1.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.GameDetailInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class V1GameDetailInfoActivity_ViewBinding extends GameDetailInfoActivity_ViewBinding {
    private V1GameDetailInfoActivity target;

    private View v1BackView;

    public V1GameDetailInfoActivity_ViewBinding(V1GameDetailInfoActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public V1GameDetailInfoActivity_ViewBinding(final V1GameDetailInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        target.v1_bg_top = Utils.findRequiredViewAsType(source, R.id.v1_bg_top, "field 'v1_bg_top'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.v1_back, "field 'v1_back' and method 'onClick'");
        target.v1_back = Utils.castView(view, R.id.v1_back, "field 'v1_back'", ImageView.class);
        // The view is kept here so that unbind can detach the listener without a second lookup.
        v1BackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.top_toobar = Utils.findRequiredViewAsType(source, R.id.top_toobar, "field 'top_toobar'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        V1GameDetailInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used up, so a repeat call hits the check
        // above.
        this.target = null;

        target.v1_bg_top = null;
        target.v1_back = null;
        target.top_toobar = null;

        v1BackView.setOnClickListener(null);
        v1BackView = null;

        super.unbind();
    }
}
