/*
 * Binds one game per row: icon, name, score with a "分" suffix, up to two categories, player count,
 * highest amount, welfare count, and two badge icons. BaseQuickAdapter calls convert for each row
 * it shows. Every field is written on every call, so a reused row never keeps a previous game's
 * values.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.HomeTurnListResponse;
import com.renveno.game.comm.DGlideManager;

public final class ZhuanYouCenterActivityAdapter extends BaseQuickAdapter<HomeTurnListResponse.DataBean, BaseViewHolder> {
    public ZhuanYouCenterActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTurnListResponse.DataBean item) {
        SimpleDraweeView img = (SimpleDraweeView)helper.getView(R.id.item_gm_icon_img);
        DGlideManager.LoadingGif(img, item.getIcon());
        helper.setText(R.id.gameName, item.getName());
        helper.setText(R.id.item_gm_score_tv, item.getScores() + "分");
        StringBuffer sb = new StringBuffer();
        // Joins the first one or two category strings, each followed by "|". For [A, B, C] the
        // text is "A|B|", and for [A] it is "A|". A null or empty list leaves the text empty, and
        // that empty text is still set.
        if (item.getCategoryList() != null && item.getCategoryList().size() > 0) {
            // Show at most two categories
            int js = item.getCategoryList().size() > 2 ? 2 : item.getCategoryList().size();
            if (js > 0) {
                int i = 0;

                do {
                    int index = i;
                    ++i;
                    sb.append((String)item.getCategoryList().get(index));
                    sb.append("|");
                } while(i < js);
            }
        }

        helper.setText(R.id.item_gm_type_tv, sb.toString());
        helper.setText(2131231827, item.getPlayers() + "人在玩");
        helper.setText(R.id.highestAmount, "" + item.getHighestAmount());
        helper.setText(R.id.welfareNum, "共" + item.getGradeCount() + "个福利");
        ImageView libaoIcon = (ImageView)helper.getView(R.id.libaoIcon);
        ImageView djqIcon = (ImageView)helper.getView(R.id.djqIcon);
        // Each badge gets an explicit VISIBLE or GONE in both branches, because a reused holder
        // may still carry the visibility set for another game.
        if (item.getCouponCount() > 0L) {
            djqIcon.setVisibility(View.VISIBLE);
        } else {
            djqIcon.setVisibility(View.GONE);
        }

        if (item.getGiftCount() > 0L) {
            libaoIcon.setVisibility(View.VISIBLE);
        } else {
            libaoIcon.setVisibility(View.GONE);
        }

    }
}
