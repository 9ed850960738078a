/*
 * Binds one account in the recovery list: its name, a nested list of its roles, its coin value,
 * and a recovery button whose label, background and clickability follow the account's recovery
 * status. Clickable states register the button as a child click. XiaoHaoLayActivityAdapter handles
 * that click by asking for confirmation and sending the recovery request.
 */
package com.renveno.game.view.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameRecoveryStatus;
import com.renveno.game.bean.vo.GamePlayerRecoveryVO;

public class XiaoHaoLayActivityItemAdapter2 extends BaseQuickAdapter<GamePlayerRecoveryVO, BaseViewHolder> {

    public XiaoHaoLayActivityItemAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper2, GamePlayerRecoveryVO item) {
        helper2.setText(R.id.xiaohaoTitle, item.getPlayerName());


        // A fresh role adapter is made on every bind and filled with the account's role list.
        XiaoHaoLayActivityItemAdapter jueseAdapter = new XiaoHaoLayActivityItemAdapter(R.layout.item_item_juese);
        RecyclerView jieseList = helper2.getView(R.id.jieseList);
        jieseList.setLayoutManager(new LinearLayoutManager(mContext));
        jieseList.setAdapter(jueseAdapter);
        // 传数据
        jueseAdapter.replaceData(item.getPlayerRoleList());

        // The coin count gets a platform-coin suffix, so 100 becomes "100平台币".
        helper2.setText(R.id.coins, item.getCoins() + "平台币");
        TextView huishou = helper2.getView(R.id.huishou);
        // Expired, redeemed and recovered accounts get the disabled background and no click; the
        // redeem and recovery states stay clickable.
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
                helper2.addOnClickListener(R.id.huishou);
                huishou.setBackgroundResource(R.drawable.bg_applocationdetails);
            } else if (item.getStatus() == GameRecoveryStatus.TODO_RECOVERY) {
                huishou.setText("回收");
                helper2.addOnClickListener(R.id.huishou);
                huishou.setBackgroundResource(R.drawable.bg_applocationdetails);
            }
        }else {
            huishou.setText("回收");
            helper2.addOnClickListener(R.id.huishou);
            huishou.setBackgroundResource(R.drawable.bg_applocationdetails);
        }
    }
}
