/*
 * Each rebate tier row shows its award and its charge limit prefixed with "￥".
 */
package com.renveno.game.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameWelfareResponse;

import java.util.List;

public class RechargeRebateDetailsAdapter extends BaseQuickAdapter<GameWelfareResponse.WelfareContentListBean, BaseViewHolder> {
    public RechargeRebateDetailsAdapter(int layoutResId, List<GameWelfareResponse.WelfareContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameWelfareResponse.WelfareContentListBean item) {
        helper.setText(R.id.prize,item.getAward());
        // The limit is appended exactly as Java prints its value type, with no number formatting.
        helper.setText(R.id.rechargeAmount,"￥"+item.getChargeLimit());
    }
}
