/*
 * Binds BuyVoucherDialog's six view fields by ID from a root view, and unbind clears them again.
 * Each lookup throws if its ID is missing from the view or the view is of another type, so the
 * layout must contain all six.
 */
package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class BuyVoucherDialog_ViewBinding implements Unbinder {
    private BuyVoucherDialog target;

    public BuyVoucherDialog_ViewBinding(BuyVoucherDialog dialog) {
        // Uses the dialog window's decor view as root, so views are found only if the content has
        // already been set on the dialog.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public BuyVoucherDialog_ViewBinding(BuyVoucherDialog target, View view) {
        this.target = target;
        target.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
        target.adImg = Utils.findRequiredViewAsType(view, R.id.adImg, "field 'adImg'", ImageView.class);
        target.radio = Utils.findRequiredViewAsType(view, R.id.radio, "field 'radio'", CheckBox.class);
        target.itemList = Utils.findRequiredViewAsType(view, R.id.itemList, "field 'itemList'", RecyclerView.class);
        target.horizontalSlide = Utils.findRequiredViewAsType(view, R.id.horizontal_slide, "field 'horizontalSlide'", SeekBar.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // Works once: a second call throws, because target is cleared first; nulling the fields
        // drops the dialog's view references.
        BuyVoucherDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.close = null;
            target.adImg = null;
            target.radio = null;
            target.itemList = null;
            target.horizontalSlide = null;
            target.title = null;
        }
    }
}
