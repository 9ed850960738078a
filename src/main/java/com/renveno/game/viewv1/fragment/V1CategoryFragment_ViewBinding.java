/*
 * Extends the category fragment's parent binding with one more field, v1search, which is looked up
 * under the fragment's root view. unbind nulls that field and then defers to the parent. A second
 * unbind call throws.
 */
package com.renveno.game.viewv1.fragment;

import android.view.View;
import android.widget.ImageView;

import com.renveno.game.R;
import com.renveno.game.view.fragment.CategoryFragment_ViewBinding;

import butterknife.internal.Utils;

public class V1CategoryFragment_ViewBinding extends CategoryFragment_ViewBinding {
    private V1CategoryFragment target;

    public V1CategoryFragment_ViewBinding(V1CategoryFragment target, View source) {
        super(target, source);
        this.target = target;

        target.v1search = Utils.findRequiredViewAsType(source, R.id.v1search, "field 'v1search'", ImageView.class);
    }

    @Override
    public void unbind() {
        V1CategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes any later unbind fail rather than clear twice.
        this.target = null;

        target.v1search = null;

        super.unbind();
    }
}
