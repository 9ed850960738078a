/*
 * Renders welfare rows with the name, the content, a rebate marker shown only for rebate-type
 * items, and an apply control whose look depends on rebate type and isCanJoin.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.request.GameWelfareListResponse;

public class RechargeRebateAdapter extends BaseQuickAdapter<GameWelfareListResponse, BaseViewHolder> {
    public RechargeRebateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameWelfareListResponse item) {
        helper.setText(R.id.title,item.getName());

        TextView type = helper.getView(R.id.fanli);
        if (item.isRebateType()){
            type.setVisibility(View.VISIBLE);
            type.setText("返利");
        }else{
            type.setVisibility(View.GONE);
        }

        helper.setText(R.id.desc,item.getWelfareContent());
        TextView apply = helper.getView(R.id.apply);

        // A rebate item that can't be joined shows orange text, with its background cleared by
        // resource 0. Every other item gets the orange button with white text. Both branches set
        // background, text and color, so a recycled row carries nothing over.
        if (item.isRebateType() && !item.isCanJoin()){
            apply.setBackgroundResource(0);
            apply.setText("无需申请,自动返利");
            apply.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        }else{
            apply.setBackgroundResource(R.drawable.btn_comm_orange);
            apply.setText("申请");
            apply.setTextColor(mContext.getResources().getColor(R.color.color_white));
        }
    }
}
