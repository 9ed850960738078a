/*
 * Connects the view fields of RechargeRebateDetailsActivity to its layout and later undoes that
 * link. The constructor looks up each view by id in the given root, which defaults to the window's
 * decor view, and fails if a view is missing or of the wrong type. It also forwards clicks on the
 * shenqin view to the activity's onClick through a debouncing listener. unbind sets every field
 * and that listener back to null, and it may run only once.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeRebateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is how a second unbind call is
     * detected.
     */
    private RechargeRebateDetailsActivity target;

    /**
     * Holds the shenqin view so unbind can remove its listener even after the activity's field has
     * been cleared.
     */
    private View view7f080534;

    /**
     * Uses the whole window as the lookup root, so the content layout must already be set when
     * this runs.
     */
    public RechargeRebateDetailsActivity_ViewBinding(RechargeRebateDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRebateDetailsActivity_ViewBinding(final RechargeRebateDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different class; the
        // string names the field in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
        target.titleDesc = Utils.findRequiredViewAsType(source, R.id.titleDesc, "field 'titleDesc'", TextView.class);
        target.ruleList = Utils.findRequiredViewAsType(source, R.id.ruleList, "field 'ruleList'", RecyclerView.class);
        target.rule1 = Utils.findRequiredViewAsType(source, R.id.rule1, "field 'rule1'", LinearLayout.class);
        target.rule2 = Utils.findRequiredViewAsType(source, R.id.rule2, "field 'rule2'", TextView.class);
        target.rule2Linear = Utils.findRequiredViewAsType(source, R.id.rule2Linear, "field 'rule2Linear'", LinearLayout.class);
        target.miniAmount = Utils.findRequiredViewAsType(source, R.id.miniAmount, "field 'miniAmount'", TextView.class);
        target.miniAmountLinear = Utils.findRequiredViewAsType(source, R.id.miniAmountLinear, "field 'miniAmountLinear'", LinearLayout.class);
        target.rechargeTotalTime = Utils.findRequiredViewAsType(source, R.id.rechargeTotalTime, "field 'rechargeTotalTime'", TextView.class);
        target.rechargeTotalTimeLinear = Utils.findRequiredViewAsType(source, R.id.rechargeTotalTimeLinear, "field 'rechargeTotalTimeLinear'", LinearLayout.class);
        target.giveOutMethod = Utils.findRequiredViewAsType(source, R.id.giveOutMethod, "field 'giveOutMethod'", TextView.class);
        target.giveOutMethodLinear = Utils.findRequiredViewAsType(source, R.id.giveOutMethodLinear, "field 'giveOutMethodLinear'", LinearLayout.class);
        target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
        target.releaseTimeLinear = Utils.findRequiredViewAsType(source, R.id.releaseTimeLinear, "field 'releaseTimeLinear'", LinearLayout.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.remarkLinear = Utils.findRequiredViewAsType(source, R.id.remarkLinear, "field 'remarkLinear'", LinearLayout.class);
        // shenqin is looked up once and serves both as a field and as the click source, so the
        // error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.shenqin, "field 'shenqin' and method 'onClick'");
        target.shenqin = Utils.castView(view, R.id.shenqin, "field 'shenqin'", TextView.class);
        view7f080534 = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding a click to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rechargerBg = Utils.findRequiredViewAsType(source, R.id.rechargerBg, "field 'rechargerBg'", ImageView.class);
        target.rechargerBgList = Utils.findRequiredViewAsType(source, R.id.rechargerBgList, "field 'rechargerBgList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied and then cleared first, so a second call throws IllegalStateException.
        RechargeRebateDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.fanli = null;
        target.desc = null;
        target.apply = null;
        target.titleDesc = null;
        target.ruleList = null;
        target.rule1 = null;
        target.rule2 = null;
        target.rule2Linear = null;
        target.miniAmount = null;
        target.miniAmountLinear = null;
        target.rechargeTotalTime = null;
        target.rechargeTotalTimeLinear = null;
        target.giveOutMethod = null;
        target.giveOutMethodLinear = null;
        target.releaseTime = null;
        target.releaseTimeLinear = null;
        target.remark = null;
        target.remarkLinear = null;
        target.shenqin = null;
        target.rechargerBg = null;
        target.rechargerBgList = null;

        // Clearing the listener drops the anonymous listener's reference to the activity, which it
        // holds through target.
        view7f080534.setOnClickListener(null);
        view7f080534 = null;
    }
}
