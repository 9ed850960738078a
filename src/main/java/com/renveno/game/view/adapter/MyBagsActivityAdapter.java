/*
 * Binds a user's claimed gift packs. Each row shows the game icon, a title, the expiry time
 * formatted to minutes and the pack code, with the copy button registered for the adapter's
 * child-click handler.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserGiftPackResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.DateUtils;

public class MyBagsActivityAdapter extends BaseQuickAdapter<GameUserGiftPackResponse, BaseViewHolder> {
    public MyBagsActivityAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, GameUserGiftPackResponse item) {
        helper.addOnClickListener(R.id.copy);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.my_gm_playing_img);
        //展示图片
        DGlideManager.LoadingGif(simpleDraweeView, item.getGameIcon());
        // With an empty pack name the title is just the game name; otherwise the two are joined by
        // "-", so game "Alpha" with pack "Starter" reads "Alpha-Starter".
        helper.setText(R.id.my_gm_playing_title__tv, TextUtils.isEmpty(item.getName()) ? item.getGameName() : item.getGameName() + "-" + item.getName());
        helper.setText(R.id.time,  "有效期至：" + DateUtils.convertTime(item.getEndTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.game_duration, item.getGiftBagSn());
    }
}
