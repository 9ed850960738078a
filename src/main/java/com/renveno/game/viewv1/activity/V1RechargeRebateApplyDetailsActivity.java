/*
 * Gives the rebate application detail screen its v1 layout and a white "申请记录" link to the rebate
 * records screen. It restyles the apply button once amount validation returns.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.bean.response.validateAmountResponse;
import com.renveno.game.view.activity.game.RechargeRebateApplyDetailsActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;

/**
 * @Description:充值返利申请详情
 */
public final class V1RechargeRebateApplyDetailsActivity extends RechargeRebateApplyDetailsActivity {

    @Override
    public void BarRightText(){
        setActionBarRightText("申请记录", getResources().getColor(R.color.white), v -> {
            baseStartActivity(MyRechargeRebateDetailsActivity.class);
        });
    }

    @Override
    public int returnLayoutID(){
        return R.layout.v1activity_rechargerebatedetails;
    }

    @Override
    public void getValidateAmountSuccess(validateAmountResponse response){
        // The progress dialog is hidden first, so it closes on both outcomes.
        hidePbDialog();
        // A non-null response with a true status enables the button with the red v1 style and the
        // "点击申请" (click to apply) label. A null response or a false status disables the button and
        // gives it a gray background.
        if (response != null && response.isStatus()){
            uLogoutBtn.setText("点击申请");
            uLogoutBtn.setClickable(true);
            uLogoutBtn.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
        }else{
            uLogoutBtn.setClickable(false);
            uLogoutBtn.setBackgroundResource(R.drawable.v1btn_comm_gray);
            // On a null response the button keeps its previous text; otherwise the response's
            // remark replaces the label.
            if (response != null) {
                uLogoutBtn.setText(response.getRemark());
            }
        }
    }

}
