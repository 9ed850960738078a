/*
 * Looks up the refresh layout and the recycler under a given root, which defaults to the window's
 * decor view, and assigns them to the activity's fields. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.renveno.game.view.activity.platform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;

import butterknife.internal.Utils;

public class SavingMoneyCardBuyJiLuActivity_ViewBinding implements Unbinder {
    private SavingMoneyCardBuyJiLuActivity target;

public SavingMoneyCardBuyJiLuActivity_ViewBinding(SavingMoneyCardBuyJiLuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

public SavingMoneyCardBuyJiLuActivity_ViewBinding(SavingMoneyCardBuyJiLuActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or has a different view type, so the layout
        // must contain both views.
        target.mycard_buy_refresh = Utils.findRequiredViewAsType(source, R.id.mycard_buy_refresh, "field 'mycard_buy_refresh'", SmartRefreshLayout.class);
        target.card_buy_recycler = Utils.findRequiredViewAsType(source, R.id.card_buy_recycler, "field 'card_buy_recycler'", RecyclerView.class);
    }

    @Override
public void unbind() {
        SavingMoneyCardBuyJiLuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mycard_buy_refresh = null;
        target.card_buy_recycler = null;
    }
}
