/*
 * Plugs a v1 adapter with a v1 row layout into the recharge rebate list and adds a right-side
 * title bar link.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.RechargeRebateActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.viewv1.adapter.V1RechargeRebateAdapter;

/**
 * @Description:充值返利
 */
public final class V1RechargeRebateActivity extends RechargeRebateActivity {

    @Override
    public void setRechargeRebateAdapter()
    {
        rechargeRebateAdapter = new V1RechargeRebateAdapter(R.layout.v1item_rechargerebate);
    }


    @Override
    public void BarRightTex()
    {
        // The white "申请记录" (application records) text opens MyRechargeRebateDetailsActivity, which
        // is the same target the two rebate detail screens use.
        setActionBarRightText("申请记录", getResources().getColor(R.color.white), v -> baseStartActivity(MyRechargeRebateDetailsActivity.class));
    }

}
