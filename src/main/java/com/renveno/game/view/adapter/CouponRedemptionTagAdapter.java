/*
 * Draws each coupon filter tag as selected or unselected from its check flag, with filled styling
 * for the selected state.
 */
package com.renveno.game.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.vo.CouponRedemptionTagVo;

public class CouponRedemptionTagAdapter extends BaseQuickAdapter<CouponRedemptionTagVo, BaseViewHolder> {


    public CouponRedemptionTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponRedemptionTagVo item) {
        TextView tagTV = helper.getView(R.id.tag);
        // Both branches set text color and background, so toggling the check flag and rebinding
        // fully restyles a recycled tag.
        if(item.isCheck()){
            tagTV.setTextColor(Color.parseColor("#FFFFFF"));
            tagTV.setBackgroundResource(R.drawable.bg_applocationdetails2);
        }else{
            tagTV.setTextColor(Color.parseColor("#333333"));
            tagTV.setBackgroundResource(R.drawable.bg_applocationdetails_false2);
        }
        tagTV.setText(item.getName());
    }

}
