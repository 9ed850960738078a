/*
 * Gives the money-saving card screen its v1 layout and a v1 adapter with a v1 row layout;
 * returnLayoutID also switches the status bar to dark text.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.viewv1.adapter.V1SavingMoneyCardAdapter;

/**
 * @Description:省钱卡
 */
public final class V1SavingMoneyCardActivity extends SavingMoneyCardActivity {

    @Override
    public int returnLayoutID()
    {
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.v1activity_shengqian_card;
    }

    @Override
    public void setAdapter(){
        savingMoneyCardAdapter = new V1SavingMoneyCardAdapter(R.layout.v1item_savingmoneycard);
    }

}
