/*
 * Binds each exchange record with its formatted creation time, game icon and name, player name,
 * point value, nested role list, and a button styled by the record's status. Records that are
 * redeemed, expired or turned get a gray label and no click handler. Any other status gets the
 * active style and a click that passes the record to MyDuiHuanListener. Each bind resets
 * visibility, background, text colour and click handler, since the holder may come from a row with
 * another status.
 */
package com.renveno.game.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameTurnStatus;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.DateUtils;

public class ZhuanYouExchangeRecordActivityAdapter extends BaseQuickAdapter<TurnRecordListResponse, BaseViewHolder> {
    private MyDuiHuanListener listener;

    public final MyDuiHuanListener getListener() {
        return listener;
    }

    public final void setListener(MyDuiHuanListener listener) {
        this.listener = listener;
    }

    public ZhuanYouExchangeRecordActivityAdapter(int layoutResId, MyDuiHuanListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TurnRecordListResponse item) {
        helper.setText(R.id.createTime, DateUtils.convertTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        SimpleDraweeView img = (SimpleDraweeView)helper.getView(R.id.item_gm_icon_img);
        DGlideManager.LoadingGif(img, item.getGameIcon());
        helper.setText(R.id.name, item.getPlayerName());
        helper.setText(R.id.gameName, item.getGameName());
        helper.setText(2131231133, item.getIntegral() + "");
        TextView duihuanBtn = (TextView)helper.getView(R.id.duihuanBtn);
        ViewGroup linear = (LinearLayoutCompat)helper.getView(com.comm.lib.R.id.linear);
        // The point view and the linear group are shown first so that a holder reused from a
        // redeemed row gets them back. Only the REDEEMED branch hides them again.
        helper.setGone(2131231133, true);
        linear.setVisibility(View.VISIBLE);
        // Only a record that can still be redeemed keeps an active button
        boolean redeemable = false;
        if (item.getStatus() == GameTurnStatus.REDEEMED) {
            duihuanBtn.setText("已赎回");
            duihuanBtn.setTextColor(Color.GRAY);
            helper.setGone(2131231133, false);
            linear.setVisibility(View.GONE);
        } else if (item.getStatus() == GameTurnStatus.EXPIRED) {
            duihuanBtn.setText("已过期");
            duihuanBtn.setTextColor(Color.GRAY);
        } else if (item.getStatus() == GameTurnStatus.TURNED) {
            duihuanBtn.setText("已转游");
            duihuanBtn.setTextColor(Color.GRAY);
        } else {
            duihuanBtn.setBackgroundResource(R.drawable.bg_applocationdetails);
            duihuanBtn.setText("赎回");
            duihuanBtn.setTextColor(Color.WHITE);
            // The listener is fetched at click time, so setListener changes also reach rows
            // already bound. The lambda passes this row's record.
            duihuanBtn.setOnClickListener(view -> getListener().success(item));
            redeemable = true;
        }

        // The three closed states share one inactive background and a cleared click handler.
        // Clearing the handler also removes one left by an earlier redeemable record on a reused
        // holder.
        if (!redeemable) {
            duihuanBtn.setBackgroundResource(R.drawable.bg_applocationdetails3);
            duihuanBtn.setOnClickListener(null);
        }
        RecyclerView roleList = (RecyclerView)helper.getView(R.id.roleList);
        roleList.setLayoutManager(new LinearLayoutManager(this.mContext));
        roleList.setAdapter(new ZhuanYouExchangeActivityItemAndItemAdapter(R.layout.item_activity_zhuanyouexchange_item_item, item.getPlayerRoleList()));
    }

    /**
     * Receives the record whose redeem button was pressed. Only records outside the three closed
     * states can trigger it.
     */
    public interface MyDuiHuanListener {
        void success(TurnRecordListResponse turnRecord);
    }
}
