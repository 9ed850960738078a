/*
 * Connects SavingMoneyCardBuyActivity's @BindView fields to views looked up by id under a given
 * root. It also wires go_card's click to the activity's onClick through a debouncing listener.
 * unbind reverses both: it nulls every bound field and detaches that listener. The one-argument
 * constructor searches the window's decor view, so it needs the activity's content view to be set
 * already.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SavingMoneyCardBuyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. After that it is null, which marks the binding as cleared.
     */
    private SavingMoneyCardBuyActivity target;

    /**
     * Kept only so that unbind can remove the click listener from go_card.
     */
    private View goCardClickView;

    public SavingMoneyCardBuyActivity_ViewBinding(SavingMoneyCardBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SavingMoneyCardBuyActivity_ViewBinding(final SavingMoneyCardBuyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.effectiveTime = Utils.findRequiredViewAsType(source, R.id.effective_time, "field 'effectiveTime'", TextView.class);
        View view;
        // go_card is looked up once and serves both as the goCard field and as the click source.
        view = Utils.findRequiredView(source, R.id.go_card, "field 'goCard' and method 'onClick'");
        target.goCard = Utils.castView(view, R.id.go_card, "field 'goCard'", TextView.class);
        goCardClickView = view;
        // The debouncing listener ignores taps that arrive before the previous tap has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.theCumulativeToReceive = Utils.findRequiredViewAsType(source, R.id.the_cumulative_to_receive, "field 'theCumulativeToReceive'", TextView.class);
        target.getTheAmount = Utils.findRequiredViewAsType(source, R.id.get_the_amount, "field 'getTheAmount'", TextView.class);
        target.cartList = Utils.findRequiredViewAsType(source, R.id.cartList, "field 'cartList'", RecyclerView.class);
        target.sqkRuleTip = Utils.findRequiredViewAsType(source, R.id.sqk_rule_tip, "field 'sqkRuleTip'", TextView.class);
        target.sqkRuleTv = Utils.findRequiredViewAsType(source, R.id.sqk_rule_tv, "field 'sqkRuleTv'", TextView.class);
        target.sqkTipTv2 = Utils.findRequiredViewAsType(source, R.id.sqk_tip_tv2, "field 'sqkTipTv2'", TextView.class);
        target.sqkTipTv3 = Utils.findRequiredViewAsType(source, R.id.sqk_tip_tv3, "field 'sqkTipTv3'", TextView.class);
        target.tipTop = Utils.findRequiredViewAsType(source, R.id.tipTop, "field 'tipTop'", TextView.class);
        target.lingqu = Utils.findRequiredViewAsType(source, R.id.lingqu, "field 'lingqu'", TextView.class);
    }

    @Override
    public void unbind() {
        SavingMoneyCardBuyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userImg = null;
        target.userName = null;
        target.effectiveTime = null;
        target.goCard = null;
        target.theCumulativeToReceive = null;
        target.getTheAmount = null;
        target.cartList = null;
        target.sqkRuleTip = null;
        target.sqkRuleTv = null;
        target.sqkTipTv2 = null;
        target.sqkTipTv3 = null;
        target.tipTop = null;
        target.lingqu = null;

        // Removing the listener drops the anonymous class's reference to the activity that was
        // captured in the constructor.
        goCardClickView.setOnClickListener(null);
        goCardClickView = null;
    }
}
