/*
 * Binds each gift pack with its name, description and a claim button. The button's text,
 * background and clickability follow the item's claimed flag. Taps on the button go to the
 * adapter's child click listener.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameGiftPackResponse;

import java.util.List;

public class GameGiftPackAdapter extends BaseQuickAdapter<GameGiftPackResponse, BaseViewHolder> {

    public Context context;

    public GameGiftPackAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GameGiftPackAdapter(int layoutResId, List<GameGiftPackResponse> data) {
        super(layoutResId, data);
    }

    public GameGiftPackAdapter(Context context, int layoutResId, List<GameGiftPackResponse> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameGiftPackResponse item) {

        helper.setText(R.id.lb_name_tv, item.getName());
        helper.setText(R.id.lb_desc_tv, item.getContent());

        TextView tv = helper.getView(R.id.lb_receive_tv);
        updateClickableStatus(tv, item.isGet());
        // Registers the button with the adapter's child click listener, so the owning screen
        // handles the claim there.
        helper.addOnClickListener(R.id.lb_receive_tv);
    }

    /**
     * When the pack is claimed, the button is made unclickable and shows "已领取" with the received
     * background. Otherwise it is clickable and shows "领取". The Context constructor must have been
     * used, because the backgrounds are read through context.
     */
    public void updateClickableStatus(TextView tv, boolean running) {
        tv.setClickable(!running);
        if (running) {
            tv.setText("已领取");
            tv.setBackground(context.getResources().getDrawable(R.drawable.djq_has_recieve_bg));
        } else {
            tv.setText("领取");
            tv.setBackground(context.getResources().getDrawable(R.drawable.djq_not_recieve_bg));
        }

    }

}
