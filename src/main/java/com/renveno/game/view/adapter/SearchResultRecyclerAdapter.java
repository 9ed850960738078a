/*
 * Binds one search-result game row from a GameBaseInfoResponse. It writes the icon through
 * DGlideManager.LoadingGif, then the name, score, categories, start-time text, up to three tags
 * and a discount badge. It uses the same view IDs and rules as RecyclerPlayingAdapter, except that
 * the icon view is cast to SimpleDraweeView.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.DGlideManager;

/**
 * 搜索结果页的适配器
 */

public class SearchResultRecyclerAdapter extends BaseQuickAdapter<GameBaseInfoResponse, BaseViewHolder> {
    public SearchResultRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {
        DGlideManager.LoadingGif((SimpleDraweeView) helper.getView(R.id.item_gm_icon_img), item.getIcon());
        helper.setText(R.id.item_gm_title_tv, item.getName());
        // The score is appended as returned, so 8.5 reads "8.5分".
        helper.setText(R.id.item_gm_score_tv, item.getScores() + "分");
        StringBuffer stringBuffer = new StringBuffer();
        // Each category is followed by "|", so ["RPG","Card"] becomes "RPG|Card|". A null or empty
        // list gives an empty string.
        if (item.getCategoryList() != null && item.getCategoryList().size() > 0) {
            for (int i = 0; i < item.getCategoryList().size(); i++) {
                stringBuffer.append(item.getCategoryList().get(i));
                stringBuffer.append("|");
            }
        }

        ImageView zhekou1 = helper.getView(R.id.zhekou1);
        TextView zhekou2 = helper.getView(R.id.zhekou2);

        // The badge is hidden only when both discounts are exactly 10.0. Any other pair makes it
        // visible again on a recycled row.
        if (item.getFirstDiscount() == 10.0 && item.getRenewalDiscount() == 10.0) {
            zhekou1.setVisibility(View.GONE);
            zhekou2.setVisibility(View.GONE);
        } else {
            zhekou1.setVisibility(View.VISIBLE);
            zhekou2.setVisibility(View.VISIBLE);
            // The first discount is shown unless it is 10.0. First 6.5 gives "6.5折"; first 10.0
            // with renewal 8.0 gives "8.0折".
            zhekou2.setText(item.getFirstDiscount() == 10.0 ? item.getRenewalDiscount() + "折" : item.getFirstDiscount() + "折");

        }
        // The category text built above is applied only here. The badge block in between touches
        // other views, so this order does not change the result.
        helper.setText(R.id.item_gm_type_tv, stringBuffer.toString());
        helper.setText(R.id.item_gm_server_tv, item.getGameStartTime());
        TextView tip1 = helper.getView(R.id.item_gm_ratio_tv);
        TextView tip2 = helper.getView(R.id.item_gm_vip_tv);
        TextView tip3 = helper.getView(R.id.item_gm_buy_tv);
        // Tags fill the three labels in list order. Each label is shown when a tag exists at its
        // index and hidden otherwise, so a single tag shows only tip1.
        if (item.getTags() != null) {
            if (item.getTags().size() >= 1) {
                tip1.setVisibility(View.VISIBLE);
                tip1.setText(item.getTags().get(0));
            } else {
                tip1.setVisibility(View.GONE);
            }
            if (item.getTags().size() >= 2) {
                tip2.setVisibility(View.VISIBLE);
                tip2.setText(item.getTags().get(1));
            } else {
                tip2.setVisibility(View.GONE);
            }
            if (item.getTags().size() >= 3) {
                tip3.setVisibility(View.VISIBLE);
                tip3.setText(item.getTags().get(2));
            } else {
                tip3.setVisibility(View.GONE);
            }
        } else {
            // A null tag list hides all three labels, the same result as an empty list.
            tip1.setVisibility(View.GONE);
            tip2.setVisibility(View.GONE);
            tip3.setVisibility(View.GONE);
        }

    }
}
