/*
 * Binds the recharge screen's views. The constructor finds each required view by id, casts it and
 * assigns it to the activity's public fields. It wires four views to the activity's onClicked
 * through debouncing listeners and keeps those views so unbind can later detach the listeners and
 * null every field.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlatformGoldActivity_ViewBinding implements Unbinder
{
    private PlatformGoldActivity target;

    /**
     * These click views are held only so unbind can remove their listeners.
     */
    private View payBtnClickView;
    private View payWxClickView;
    private View payZfbClickView;
    private View wenhaoClickView;

    public PlatformGoldActivity_ViewBinding(PlatformGoldActivity target)
    {
        // The single-argument form searches the activity window's decor view.
        this(target, target.getWindow()
                .getDecorView());
    }

    public PlatformGoldActivity_ViewBinding(final PlatformGoldActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.p_gold_recycler, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.p_pay_btn, "field 'payBtn' and method 'onClicked'");
        target.payBtn = Utils.castView(view, R.id.p_pay_btn, "field 'payBtn'", Button.class);
        payBtnClickView = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // rapid double tap on pay does not reach onClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicked(p0);
            }
        });
        target.pAccTv = Utils.findRequiredViewAsType(source, R.id.p_acc_tv, "field 'pAccTv'", TextView.class);
        target.platform_coins = Utils.findRequiredViewAsType(source, R.id.platform_coins, "field 'platform_coins'", TextView.class);
        target.countEditText = Utils.findRequiredViewAsType(source, R.id.p_gold_edit, "field 'countEditText'", EditText.class);
        target.give_coins = Utils.findRequiredViewAsType(source, R.id.give_coins, "field 'give_coins'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sqk_pay_wx, "field 'payWxLay' and method 'onClicked'");
        target.payWxLay = Utils.castView(view, R.id.sqk_pay_wx, "field 'payWxLay'", RelativeLayout.class);
        payWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sqk_pay_zfb, "field 'payZfbLay' and method 'onClicked'");
        target.payZfbLay = Utils.castView(view, R.id.sqk_pay_zfb, "field 'payZfbLay'", RelativeLayout.class);
        payZfbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicked(p0);
            }
        });
        target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
        target.teshutixin = Utils.findRequiredViewAsType(source, R.id.teshutixin, "field 'teshutixin'", LinearLayout.class);
        target.nopay = Utils.findRequiredViewAsType(source, R.id.nopay, "field 'nopay'", ConstraintLayout.class);
        // The help icon has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ptb_wenhao, "method 'onClicked'");
        wenhaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicked(p0);
            }
        });
    }

    /**
     * A second call throws, because target is already null. Nulling the fields is what the
     * activity's null checks in async callbacks rely on.
     */
    @Override
    public void unbind()
    {
        PlatformGoldActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.payBtn = null;
        target.pAccTv = null;
        target.platform_coins = null;
        target.countEditText = null;
        target.give_coins = null;
        target.payWxLay = null;
        target.payZfbLay = null;
        target.tipText = null;
        target.teshutixin = null;
        target.nopay = null;

        // Detaching the listeners stops the views from holding references back to the activity.
        payBtnClickView.setOnClickListener(null);
        payBtnClickView = null;
        payWxClickView.setOnClickListener(null);
        payWxClickView = null;
        payZfbClickView.setOnClickListener(null);
        payZfbClickView = null;
        wenhaoClickView.setOnClickListener(null);
        wenhaoClickView = null;
    }
}
