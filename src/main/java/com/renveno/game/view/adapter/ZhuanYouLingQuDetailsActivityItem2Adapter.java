/*
 * Lists gift packs, each with an icon loaded through DGlideManager.LoadingGif, a possibly
 * shortened name and the day on which it can be claimed.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameTurnWelfareResponse;
import com.renveno.game.comm.DGlideManager;

public final class ZhuanYouLingQuDetailsActivityItem2Adapter extends BaseQuickAdapter<GameTurnWelfareResponse.GameTurnGiftPack, BaseViewHolder> {
    public ZhuanYouLingQuDetailsActivityItem2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameTurnWelfareResponse.GameTurnGiftPack item) {
        SimpleDraweeView icon = (SimpleDraweeView)helper.getView(R.id.icon);
        DGlideManager.LoadingGif(icon, item.getIcon());
        String name;
        // Long gift names are cut to 22 characters
        if (!TextUtils.isEmpty(item.getGameGiftName()) && item.getGameGiftName().length() > 22) {
            // A 30-character name keeps its first 22 characters plus "...", giving 25 characters.
            // A name of 22 characters or fewer, an empty name or a null name is passed on
            // unchanged.
            String gameGiftName = item.getGameGiftName();
            name = gameGiftName.substring(0, 22) + "...";
        } else {
            name = item.getGameGiftName();
        }

        helper.setText(R.id.name, name);
        // For day 1 the label reads "第1天领取".
        helper.setText(R.id.day, "第" + item.getDay() + "天领取");
    }
}
