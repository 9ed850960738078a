/*
 * Finds the six detail views by id and writes them into the activity's fields. Copy-button clicks
 * go through a debouncing listener to onViewClicked. unbind nulls the fields and detaches that
 * listener. The copy view is also kept in boundCopy, because unbind clears target.copy first and
 * still needs the view afterwards to remove the listener.
 */
package com.renveno.game.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the gift pack detail views; the copy button goes to onViewClicked. V1MyBagsDetailsActivity
 * uses this binding too.
 */
public class MyBagsDetailsActivity_ViewBinding implements Unbinder {
    private MyBagsDetailsActivity target;

    private View boundCopy;

    public MyBagsDetailsActivity_ViewBinding(MyBagsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBagsDetailsActivity_ViewBinding(final MyBagsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.mbd_icon_img, "field 'iconImg'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.mbd_name_tv, "field 'nameTv'", TextView.class);
        target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.mbd_game_name_tv, "field 'gameNameTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.mbd_code_tv, "field 'codeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.mbd_time_tv, "field 'timeTv'", TextView.class);
        // Found once as a plain View, so the same instance is cast into the field and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", Button.class);
        boundCopy = view;
        // The debouncing listener drops further clicks until its re-enable, posted to the main
        // thread, has run, so a quick double tap copies and toasts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyBagsDetailsActivity target = this.target;
        // Because target is cleared first, a second unbind throws here instead of reaching
        // setOnClickListener on the already-nulled boundCopy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImg = null;
        target.nameTv = null;
        target.gameNameTv = null;
        target.codeTv = null;
        target.timeTv = null;
        target.copy = null;

        boundCopy.setOnClickListener(null);
        boundCopy = null;
    }
}
