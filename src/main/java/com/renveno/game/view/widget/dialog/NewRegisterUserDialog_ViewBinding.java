/*
 * Looks up the close, ad image and radio views of NewRegisterUserDialog in a source view and
 * stores them in its fields; unbind clears them again.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class NewRegisterUserDialog_ViewBinding implements Unbinder {
    private NewRegisterUserDialog target;

    public NewRegisterUserDialog_ViewBinding(NewRegisterUserDialog target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public NewRegisterUserDialog_ViewBinding(NewRegisterUserDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.adImg = Utils.findRequiredViewAsType(source, R.id.adImg, "field 'adImg'", ImageView.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    }

    @Override
    public void unbind() {
        NewRegisterUserDialog target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.adImg = null;
        target.radio = null;
    }
}
