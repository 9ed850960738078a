/*
 * Connects the activity's views and click handlers for ButterKnife: the constructor looks up each
 * bound id in the root view, casts it to the field's type and sends clicks on the four clickable
 * views to target.onClick through a debouncing listener. unbind undoes this by clearing the fields
 * and listeners, and may run only once.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeRebateApplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private RechargeRebateApplyDetailsActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; in binding order they are
     * genghuan, u_logout_btn, shangchuan and rilixuanzhe.
     */
    private View view7f080201;
    private View view7f08061f;
    private View view7f080530;
    private View view7f0804de;

    /**
     * Binds against the window's decor view, so the content layout must already be set when this
     * runs.
     */
    public RechargeRebateApplyDetailsActivity_ViewBinding(RechargeRebateApplyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRebateApplyDetailsActivity_ViewBinding(final RechargeRebateApplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name in the message when the id is missing
        // or the view has another type, so the layout and the fields must match.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.genghuan, "field 'genghuan' and method 'onClick'");
        target.genghuan = Utils.castView(view, R.id.genghuan, "field 'genghuan'", TextView.class);
        view7f080201 = view;
        // DebouncingOnClickListener ignores further clicks until it resets on the next main-thread
        // turn, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pcItemDefaultImg = Utils.findRequiredViewAsType(source, R.id.pc_item_default_img, "field 'pcItemDefaultImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.u_logout_btn, "field 'uLogoutBtn' and method 'onClick'");
        target.uLogoutBtn = Utils.castView(view, R.id.u_logout_btn, "field 'uLogoutBtn'", Button.class);
        view7f08061f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
        target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", EditText.class);
        target.ingrili = Utils.findRequiredViewAsType(source, R.id.ingrili, "field 'ingrili'", ImageView.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", EditText.class);
        target.rechargeTotalTime = Utils.findRequiredViewAsType(source, R.id.rechargeTotalTime, "field 'rechargeTotalTime'", TextView.class);
        target.isScreenShot = Utils.findRequiredViewAsType(source, R.id.isScreenShot, "field 'isScreenShot'", LinearLayout.class);
        // shangchuan and rilixuanzhe have no field; they are looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.shangchuan, "method 'onClick'");
        view7f080530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rilixuanzhe, "method 'onClick'");
        view7f0804de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeRebateApplyDetailsActivity target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.fanli = null;
        target.genghuan = null;
        target.pcItemDefaultImg = null;
        target.uLogoutBtn = null;
        target.desc = null;
        target.gameName = null;
        target.zone = null;
        target.ingrili = null;
        target.role = null;
        target.rechargeTotalTime = null;
        target.isScreenShot = null;

        // Removing the listeners drops the views' references back to the activity.
        view7f080201.setOnClickListener(null);
        view7f080201 = null;
        view7f08061f.setOnClickListener(null);
        view7f08061f = null;
        view7f080530.setOnClickListener(null);
        view7f080530 = null;
        view7f0804de.setOnClickListener(null);
        view7f0804de = null;
    }
}
