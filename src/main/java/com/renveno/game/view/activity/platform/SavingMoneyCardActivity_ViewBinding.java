/*
 * Connects the activity's fields to the views of its layout and routes clicks on three of them to
 * onClicked. The two-argument constructor looks up each view by id in source, stores it in the
 * matching field, and keeps the clickable views so unbind can detach their listeners; the
 * one-argument form uses the activity window's decor view as source. unbind clears every bound
 * field and listener and may run only once.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SavingMoneyCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds null and throws.
     */
    private SavingMoneyCardActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View sqkBackImgBlackClick;
    private View sqkBackImgWhiteClick;
    private View sqkSqLayClick;

    public SavingMoneyCardActivity_ViewBinding(SavingMoneyCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SavingMoneyCardActivity_ViewBinding(final SavingMoneyCardActivity target, View source) {
        this.target = target;


        target.top_back_ll = Utils.findRequiredViewAsType(source, R.id.sqk_top_back_lay, "field 'top_back_ll'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sqk_nest_scroll, "field 'scrollView'", NestedScrollView.class);
        // findRequiredView fails when the id is absent from the layout, so each view looked up
        // here must exist in the bound layout.
        View view = Utils.findRequiredView(source, R.id.sqk_back_img_white, "field 'sqkBackImgWhite' and method 'onClicked'");
        target.sqkBackImgWhite = Utils.castView(view, R.id.sqk_back_img_white, "field 'sqkBackImgWhite'", ImageView.class);
        sqkBackImgWhiteClick = view;
        // DebouncingOnClickListener forwards the click to onClicked while dropping rapid repeat
        // clicks, so one tap on a back icon leads to a single finish call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.sqkTvTip1 = Utils.findRequiredViewAsType(source, R.id.sqk_tv_tip1, "field 'sqkTvTip1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sqk_sq_lay, "field 'sqkSqLay' and method 'onClicked'");
        target.sqkSqLay = Utils.castView(view, R.id.sqk_sq_lay, "field 'sqkSqLay'", LinearLayout.class);
        sqkSqLayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.sqkBigReLay = Utils.findRequiredViewAsType(source, R.id.sqk_big_re_lay, "field 'sqkBigReLay'", RelativeLayout.class);
        target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
        target.sqkTopReLay = Utils.findRequiredViewAsType(source, R.id.sqk_top_re_lay, "field 'sqkTopReLay'", RelativeLayout.class);
        target.sqkRuleTip = Utils.findRequiredViewAsType(source, R.id.sqk_rule_tip, "field 'sqkRuleTip'", TextView.class);
        target.sqkRuleTv = Utils.findRequiredViewAsType(source, R.id.sqk_rule_tv, "field 'sqkRuleTv'", TextView.class);
        target.sqkTipTv2 = Utils.findRequiredViewAsType(source, R.id.sqk_tip_tv2, "field 'sqkTipTv2'", TextView.class);
        target.sqkTipTv3 = Utils.findRequiredViewAsType(source, R.id.sqk_tip_tv3, "field 'sqkTipTv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sqk_back_img_black, "field 'sqkBackImgBlack' and method 'onClicked'");
        target.sqkBackImgBlack = Utils.castView(view, R.id.sqk_back_img_black, "field 'sqkBackImgBlack'", ImageView.class);
        sqkBackImgBlackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        target.sqCardList = Utils.findRequiredViewAsType(source, R.id.sq_card_list, "field 'sqCardList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing, so any later unbind
        // call finds null and throws.
        SavingMoneyCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_back_ll = null;
        target.scrollView = null;
        target.sqkBackImgWhite = null;
        target.sqkTvTip1 = null;
        target.sqkSqLay = null;
        target.sqkBigReLay = null;
        target.reward = null;
        target.sqkTopReLay = null;
        target.sqkRuleTip = null;
        target.sqkRuleTv = null;
        target.sqkTipTv2 = null;
        target.sqkTipTv3 = null;
        target.sqkBackImgBlack = null;

        target.sqCardList = null;

        // The three listeners are detached after the fields are nulled, and the held view
        // references are dropped with them.
        sqkBackImgWhiteClick.setOnClickListener(null);
        sqkBackImgWhiteClick = null;
        sqkSqLayClick.setOnClickListener(null);
        sqkSqLayClick = null;
        sqkBackImgBlackClick.setOnClickListener(null);
        sqkBackImgBlackClick = null;
    }
}
