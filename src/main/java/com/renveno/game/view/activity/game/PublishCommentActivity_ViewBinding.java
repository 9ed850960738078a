/*
 * Binds the rating bar, text box, image grid, rule text and publish button of a
 * PublishCommentActivity by id. It routes clicks on the publish button and the rule tip layout to
 * the activity's onClick through debouncing listeners. unbind nulls those fields and detaches both
 * listeners.
 */
package com.renveno.game.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renveno.game.R;
import com.renveno.game.view.widget.ratingstar.RatingStarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishCommentActivity_ViewBinding implements Unbinder {
    private PublishCommentActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View publishBtnClickView;
    private View ruleTipLayClickView;

    public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
        this.target = target;

        target.pcRateStar = Utils.findRequiredViewAsType(source, R.id.pc_rate_star, "field 'pcRateStar'", RatingStarView.class);
        target.pcInputEdit = Utils.findRequiredViewAsType(source, R.id.pc_input_edit, "field 'pcInputEdit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pc_recycler, "field 'recyclerView'", RecyclerView.class);
        target.ruleText = Utils.findRequiredViewAsType(source, R.id.pc_rule_tv, "field 'ruleText'", TextView.class);
        View view;
        // The publish button is both a field and a click source, so it is found once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.pc_publish_btn, "field 'publishBtn' and method 'onClick'");
        target.publishBtn = Utils.castView(view, R.id.pc_publish_btn, "field 'publishBtn'", Button.class);
        publishBtnClickView = view;
        // ButterKnife's debouncing listener drops clicks that follow one another too quickly
        // before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The rule tip layout is only a click source and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.pc_rule_tip_lay, "method 'onClick'");
        ruleTipLayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PublishCommentActivity target = this.target;
        // A second call to unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pcRateStar = null;
        target.pcInputEdit = null;
        target.recyclerView = null;
        target.ruleText = null;
        target.publishBtn = null;

        // Listeners are detached so the views no longer call back into the activity.
        publishBtnClickView.setOnClickListener(null);
        publishBtnClickView = null;

        ruleTipLayClickView.setOnClickListener(null);
        ruleTipLayClickView = null;
    }
}
