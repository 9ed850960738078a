/*
 * Binds one welfare row: title and content text, a rebate badge shown only for rebate-type items,
 * and an apply button whose look depends on the rebate type and on whether the item can be joined.
 */
package com.renveno.game.viewv1.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.view.adapter.RechargeRebateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class V1RechargeRebateAdapter extends RechargeRebateAdapter {

    public V1RechargeRebateAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameWelfareListResponse recommendBean) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(recommendBean, "item");
        baseViewHolder.setText(R.id.title, recommendBean.getName());

        TextView fanli= (TextView) baseViewHolder.getView(R.id.fanli);
        // The badge's visibility is set on both branches because a recycled row may still carry
        // the previous item's state.
        if(recommendBean.isRebateType()){//返利
            fanli.setVisibility(View.VISIBLE);
            fanli.setText("返利");
        }else{//非返利
            fanli.setVisibility(View.GONE);
        }


        baseViewHolder.setText(R.id.desc, recommendBean.getWelfareContent());
        TextView applyTv = baseViewHolder.getView(R.id.apply);



        // Only a rebate item that cannot be joined drops the button background and shows the
        // automatic-rebate text in the primary colour; every other case, including all non-rebate
        // items, shows the same white 申请 button on the shape background.
        if (recommendBean.isRebateType()) {
            if (!recommendBean.isCanJoin()){//不可申请
                applyTv.setBackgroundResource(0);
                applyTv.setText("无需申请,自动返利");
                applyTv.setTextColor(mContext.getResources().getColor(R.color.v1colorPrimary));
            }else {//可申请
                applyTv.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
                applyTv.setText("申请");
                applyTv.setTextColor(mContext.getResources().getColor(R.color.color_white));

            }
        }else {
            applyTv.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
            applyTv.setText("申请");
            applyTv.setTextColor(mContext.getResources().getColor(R.color.color_white));
        }


    }

}
