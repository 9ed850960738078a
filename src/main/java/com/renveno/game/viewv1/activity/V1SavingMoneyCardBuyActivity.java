/*
 * Gives the money-saving card purchase screen its v1 layout and a v1 adapter bound to a v1 row
 * layout, and keeps the rest of the parent's purchase behaviour.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.viewv1.adapter.V1SavingMoneyCardBuyAdapter;

/**
 * @Description:购买省钱卡
 */
public final class V1SavingMoneyCardBuyActivity extends SavingMoneyCardBuyActivity {

    @Override
    public int returnLayoutID()
    {
        return R.layout.v1activity_savingmoneycardbuy;
    }

    @Override
    public void setAdapter(){
        savingMoneyCardBuyAdapter = new V1SavingMoneyCardBuyAdapter(R.layout.v1item_savingmoneycardbuyadapter);
    }
}
