/*
 * Renders the hot-games ranking in search. Each HotGamesBean row shows a rank number, the game
 * name, the icon through DGlideManager.LoadingGif, and the same discount badge as the other game
 * lists. Rank text and styling come from the row's position, not from any field of the item.
 */
package com.renveno.game.view.adapter;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.comm.DGlideManager;

public class SearchGameHotAdapter extends BaseQuickAdapter<GameHotSearchResponse.HotGamesBean, BaseViewHolder> {

    public SearchGameHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameHotSearchResponse.HotGamesBean item) {
        TextView number = helper.getView(R.id.number);
        // The TextView's own paint is changed directly, so the bold flag stays on that view until
        // a later bind changes it.
        TextPaint textPaint = number.getPaint();

        ImageView zhekou1 = helper.getView(R.id.zhekou1);
        TextView zhekou2 = helper.getView(R.id.zhekou2);

        // The badge is hidden only when both discounts are 10.0. Otherwise it shows the first
        // discount, or the renewal discount when the first is 10.0.
        if (item.getFirstDiscount() == 10.0 && item.getRenewalDiscount() == 10.0) {
            zhekou1.setVisibility(View.GONE);
            zhekou2.setVisibility(View.GONE);
        } else {
            zhekou1.setVisibility(View.VISIBLE);
            zhekou2.setVisibility(View.VISIBLE);
            zhekou2.setText(item.getFirstDiscount() == 10.0 ? item.getRenewalDiscount() + "折" : item.getFirstDiscount() + "折");
        }

        // Positions 0, 1 and 2 show ranks 1 to 3 in red, orange and dark grey, all fake-bold.
        if (helper.getAdapterPosition() == 0) {
            number.setText("1");
            number.setTextColor(android.graphics.Color.parseColor("#E33124"));
            textPaint.setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == 1) {
            number.setText("2");
            number.setTextColor(Color.parseColor("#FF8035"));
            textPaint.setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == 2) {
            number.setText("3");
            number.setTextColor(Color.parseColor("#333333"));
            textPaint.setFakeBoldText(true);
        } else {

            // Resetting bold and colour here undoes the top-three styling when a recycled view
            // lands on a lower row.
            textPaint.setFakeBoldText(false);
            number.setTextColor(Color.parseColor("#333333"));
            // The int sum is computed before string concatenation because + is left-associative,
            // so position 5 shows "6".
            number.setText(helper.getPosition() + 1 + "");

        }
        helper.setText(R.id.gameName, item.getName());
        DGlideManager.LoadingGif((SimpleDraweeView) helper.getView(R.id.icon),
                item.getIcon());

    }
}
