/*
 * Shows the gift packs of one entry: icon, name, the day on which each can be claimed, and a claim
 * button. The userId given at construction is sent with each claim. The button is live only for
 * packs whose state flag is false. The parent gifts adapter creates one instance per row with that
 * row's welfare id and the shared listener.
 */
package com.renveno.game.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameTurnWelfareResponse;
import com.renveno.game.comm.DGlideManager;

import java.util.List;

public final class ZhuanYouGifsActivityItemAdapter extends BaseQuickAdapter<GameTurnWelfareResponse.GameTurnGiftPack, BaseViewHolder> {
    /**
     * Sent as the second argument of MyZhuanYouGifsItemListener.success. It is read at click time,
     * so setUserId changes what already bound buttons send.
     */
    private String userId;
    private MyZhuanYouGifsItemListener listener;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public ZhuanYouGifsActivityItemAdapter(int layoutResId, List<? extends GameTurnWelfareResponse.GameTurnGiftPack> data, String userId, MyZhuanYouGifsItemListener listener) {
        super(layoutResId, (List<GameTurnWelfareResponse.GameTurnGiftPack>) data);
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, GameTurnWelfareResponse.GameTurnGiftPack item) {
        DGlideManager.loadImage(item.getIcon(), (ImageView)helper.getView(R.id.gifIcon));
        helper.setText(R.id.name, item.getGameGiftName());
        TextView btn = (TextView)helper.getView(2131231526);
        TextView textView = (TextView)helper.getView(R.id.day);
        // For day 3 the label reads "第3天领取".
        textView.setText("第" + item.getDay() + "天领取");
        // isState() true shows the pack as claimed, with the inactive background. Its click
        // handler is removed so a handler left on a reused holder cannot fire.
        if (item.isState()) {
            btn.setText("已领取");
            btn.setBackgroundResource(R.drawable.bg_applocationdetails3);
            btn.setOnClickListener(null);
        } else {
            btn.setText("领取");
            // Both the listener and userId are read when the button is pressed, and the lambda
            // passes this row's pack.
            btn.setOnClickListener(view -> getListener().success(item, getUserId()));
        }

    }

    public final MyZhuanYouGifsItemListener getListener() {
        return this.listener;
    }

    public final void setListener(MyZhuanYouGifsItemListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the pack whose claim button was pressed and the adapter's userId.
     */
    public interface MyZhuanYouGifsItemListener {
        void success(GameTurnWelfareResponse.GameTurnGiftPack item, String uid);
    }
}
