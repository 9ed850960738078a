/*
 * Binds one entry of the account recovery history. It shows the game icon and name, the account
 * name, the recovery order number, the creation date, the account's roles in a nested list, its
 * coin value and a status button. Only states that can still be redeemed make the button a child
 * click, delivered through the adapter's OnItemChildClickListener.
 */
package com.renveno.game.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameRecoveryStatus;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse2;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.DateUtils;

public class XiaoHaoLayRecordActivityAdapter extends BaseQuickAdapter<GamePlayerRecoveryResponse2, BaseViewHolder> {

    public XiaoHaoLayRecordActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerRecoveryResponse2 item) {

        ImageView gameIcon = helper.getView(R.id.gameIcon);
        DGlideManager.loadImage(item.getGameIcon(), gameIcon);
        helper.setText(R.id.gameTitle, item.getGameName());
        helper.setText(R.id.xiaohaoTitle, item.getPlayerName());
        helper.setText(R.id.danhaoTv, "单号："+item.getRecoveryNo());
        // createTime goes through DateUtils.convertTime with a date-only pattern, so the time of
        // day is dropped.
        helper.setText(R.id.createTime, DateUtils.convertTime(item.getCreateTime(), "yyyy-MM-dd"));
        // Reuses the role row adapter; a new instance is created on every bind and filled with
        // this record's roles.
        XiaoHaoLayActivityItemAdapter jueseAdapter = new XiaoHaoLayActivityItemAdapter(R.layout.item_item_juese);
        RecyclerView jieseList = helper.getView(R.id.jieseList);
        jieseList.setLayoutManager(new LinearLayoutManager(mContext));
        jieseList.setAdapter(jueseAdapter);
        // 传数据
        jueseAdapter.replaceData(item.getPlayerRoleList());
        helper.setText(R.id.coins, item.getCoins() + "平台币");
        TextView huishou = helper.getView(R.id.huishou);
        if (item.getStatus() != null) {
            if (item.getStatus() == GameRecoveryStatus.EXPIRED) {
                huishou.setText("已过期");
                huishou.setBackgroundResource(R.drawable.bg_applocationdetails_false);
            } else if (item.getStatus() == GameRecoveryStatus.REDEEMED) {
                huishou.setText("已赎回");
                huishou.setBackgroundResource(R.drawable.bg_applocationdetails_false);
            } else if (item.getStatus() == GameRecoveryStatus.RECOVERYED) {
                huishou.setText("已回收");
                huishou.setBackgroundResource(R.drawable.bg_applocationdetails_false);
            } else if (item.getStatus() == GameRecoveryStatus.TODO_REDEEM) {
                huishou.setText("赎回");
                helper.addOnClickListener(R.id.huishou);
                huishou.setBackgroundResource(R.drawable.bg_applocationdetails);
            }
        } else {
            huishou.setText("赎回");
            helper.addOnClickListener(R.id.huishou);
            huishou.setBackgroundResource(R.drawable.bg_applocationdetails);
        }

    }
}
