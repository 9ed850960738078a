/*
 * Binds recharge rebate applications: id, game icon and name, welfare name, remark and an audit
 * status label. Each row also has a button that opens the customer-service page in the common
 * browser.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.emums.AuditStatus;
import com.renveno.game.bean.response.GameUserWelfareListResponse;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.view.hybrid.JumpUtils;

public class MyRechargeRebateDetailsAdapter extends BaseQuickAdapter<GameUserWelfareListResponse, BaseViewHolder> {


    public MyRechargeRebateDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameUserWelfareListResponse item) {
        helper.setText(R.id.orderId, item.getId());
        helper.setText(R.id.orferId2, "申请单号：" + item.getId());
        ImageView imageView = helper.getView(R.id.gameIcon);
        DGlideManager.loadImage(item.getGameIcon(), imageView);
        helper.setText(R.id.buyLiBao, item.getWelfareName());
        helper.setText(R.id.remark, item.getRemark());
        helper.setText(R.id.gameName, item.getGameName());

        // PLATFORMAUDIT, CPAUDIT, ISSUED and ADDSUED each get their own label. Any other status,
        // including null, falls through to "充值累计中".
        helper.setText(R.id.auditStatus, item.getAuditStatus() == AuditStatus.PLATFORMAUDIT ? "平台审核" :
                item.getAuditStatus() == AuditStatus.CPAUDIT ? "游戏商审核" :
                        item.getAuditStatus() == AuditStatus.ISSUED ? "已发放" :
                                item.getAuditStatus() == AuditStatus.ADDSUED ? "追加发放" : "充值累计中");


        Button gpContentCopyBtn = helper.getView(R.id.gp_content_copy_btn);
        // The listener does not use the item, so every row opens the same customer-service address
        // read from ConfigUtils at click time.
        gpContentCopyBtn.setOnClickListener((View v) -> {
            JumpUtils.jump2CommBrowserLoadDataActivity2(mContext, "客服", ConfigUtils.getInstance().getCUSTOMER_SERVICE(), true);
        });
    }
}
