/*
 * Binds each GamePlayerResponse row: the icon goes to DGlideManager.LoadingGif, the name and
 * online-duration text are written, and the R.id.pj child is registered for clicks. Taps on that
 * child reach the host through the adapter's item-child click listener. A discount badge (image
 * plus text) shows unless both discounts are 10.0.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.comm.DGlideManager;

public class RecyclerMyPlayGamesAdapter extends BaseQuickAdapter<GamePlayerResponse, BaseViewHolder> {


    public RecyclerMyPlayGamesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerResponse item) {

        DGlideManager.LoadingGif((SimpleDraweeView)helper.getView(R.id.my_gm_playing_img),item.getGameIcon());
        helper.setText(R.id.my_gm_playing_title__tv,item.getGameName());
        helper.setText(R.id.game_duration,item.getOnlineDurationDes());
        helper.addOnClickListener(R.id.pj);
        ImageView imageView = helper.getView(R.id.zhekou1);
        TextView text = helper.getView(R.id.zhekou2);
        // Only when both discounts are exactly 10.0 is the badge hidden. The else branch sets it
        // visible again, because a recycled row may have hidden it for an earlier item.
        if (item.getFirstDiscount() == 10.0 &&  item.getRenewalDiscount() == 10.0){
            imageView.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            // The first discount wins unless it is 10.0. First 10.0 and renewal 8.5 gives "8.5折";
            // first 7.0 gives "7.0折" whatever the renewal is.
            text.setText(item.getFirstDiscount()==10.0?item.getRenewalDiscount()+"折":item.getFirstDiscount()+"折");
        }
    }
}
