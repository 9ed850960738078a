/*
 * Gives the recharge rebate detail screen a v1 layout and a white link to the rebate records
 * screen, and styles the apply button from the welfare data.
 */
package com.renveno.game.viewv1.activity;

import android.view.View;

import com.renveno.game.R;
import com.renveno.game.bean.emums.SendType;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.view.activity.game.RechargeRebateDetailsActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;

/**
 * @Description:充值返详情
 */
public final class V1RechargeRebateDetailsActivity extends RechargeRebateDetailsActivity {

    @Override
    public void BarRightText()
    {
        setActionBarRightText("申请记录", getResources().getColor(R.color.white), v -> {
            baseStartActivity(MyRechargeRebateDetailsActivity.class);
        });
    }


    @Override
    public int returnLayoutID()
    {
        return R.layout.v1activity_rechargerebatedetails2;
    }

    /**
     * Hides the button when the user cannot join. When joining is allowed, the WELFARESN and EMAIL
     * send types show "申请" (apply), and CUSTOMERSERVICE shows "联系客服申请" (contact support to apply);
     * both use the red v1 style. Any other send type leaves the button as it was. A null data
     * argument throws at the first check.
     */
    @Override
    public void setBgData(GameWelfareResponse data)
    {
        //判断充值返利发放方式，可参与状态
        if (!data.isCanJoin())
        {
            //不可参与
            shenqin.setVisibility(View.GONE);
        }
        else
        {
            //可参与
            if (data.getSendType() == SendType.WELFARESN || data.getSendType() == SendType.EMAIL)
            {
                shenqin.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
                shenqin.setText("申请");
            }
            else if (data.getSendType() == SendType.CUSTOMERSERVICE)
            {
                shenqin.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
                shenqin.setText("联系客服申请");
            }
        }
    }

}
