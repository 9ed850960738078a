package com.renveno.game.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import d.c.c_2;

/**
 * Binds the six views of BuyVoucherDialog by id. unbind() clears them again.
 */
public class BuyVoucherDialog_ViewBinding implements Unbinder {
    private BuyVoucherDialog target;

    public BuyVoucherDialog_ViewBinding(BuyVoucherDialog dialog) {
        // The window's decor view is the search root, so the dialog's content view must already be
        // set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public BuyVoucherDialog_ViewBinding(BuyVoucherDialog target, View view) {
        this.target = target;
        target.close = c_2.c(view, R.id.close, "field 'close'", ImageView.class);
        target.adImg = c_2.c(view, R.id.adImg, "field 'adImg'", ImageView.class);
        target.radio = c_2.c(view, R.id.radio, "field 'radio'", CheckBox.class);
        target.itemList = c_2.c(view, R.id.itemList, "field 'itemList'", RecyclerView.class);
        target.horizontalSlide = c_2.c(view, R.id.horizontal_slide, "field 'horizontalSlide'", SeekBar.class);
        target.title = c_2.c(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyVoucherDialog target = this.target;
        // A second unbind() throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled before the fields, so a repeated call fails fast at the check
            // above.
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
