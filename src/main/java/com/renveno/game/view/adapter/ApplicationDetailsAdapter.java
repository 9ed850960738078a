package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameWelfareResponse;

import java.util.List;

/**
 * Reward tiers of a welfare application: each row shows the prize and the recharge it needs (as
 * RechargeRebateDetailsAdapter does); the tiers that the user's total recharge has reached are
 * drawn in orange, the others in grey.
 */
public class ApplicationDetailsAdapter extends RechargeRebateDetailsAdapter {

    /** The user's total recharge in the activity period. */
    public double gmTotalRecharge;

    public ApplicationDetailsAdapter(int layoutResId, List<GameWelfareResponse.WelfareContentListBean> data, double gmTotalRecharge) {
        super(layoutResId, data);
        this.gmTotalRecharge = gmTotalRecharge;
    }

    @Override
    public void convert(BaseViewHolder helper, GameWelfareResponse.WelfareContentListBean item) {
        super.convert(helper, item);
        // A tier counts as reached once the total is at least its limit: total 100 reaches a
        // limit of 100 but not one of 200.
        int color = mContext.getResources().getColor(isReached(item) ? R.color.text_orange : R.color.text_gray);
        helper.setTextColor(R.id.prize, color);
        helper.setTextColor(R.id.rechargeAmount, color);
    }

    public boolean isReached(GameWelfareResponse.WelfareContentListBean item) {
        return gmTotalRecharge >= item.getChargeLimit();
    }
}
