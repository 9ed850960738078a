/*
 * Finds the TextView with id getStrategy under a given root, which defaults to the window's decor
 * view, and assigns it to getStrategyTV. unbind nulls that field and throws if the bindings were
 * already cleared.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renveno.game.R;

import butterknife.internal.Utils;

public class SavingMoneyCardStrategyActivity_ViewBinding implements Unbinder {
    private SavingMoneyCardStrategyActivity target;

public SavingMoneyCardStrategyActivity_ViewBinding(SavingMoneyCardStrategyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

public SavingMoneyCardStrategyActivity_ViewBinding(SavingMoneyCardStrategyActivity target, View source) {
        this.target = target;

        // Throws when the id is absent or is not a TextView.
        target.getStrategyTV = Utils.findRequiredViewAsType(source, R.id.getStrategy, "field 'getStrategyTV'", TextView.class);
    }

    @Override
public void unbind() {
        SavingMoneyCardStrategyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getStrategyTV = null;
    }
}
