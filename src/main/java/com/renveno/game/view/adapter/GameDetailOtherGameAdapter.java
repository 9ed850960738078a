/*
 * Binds each recommended game as one item: the icon loaded from its URL with corner radius 10, the
 * name, the score followed by "分", and the tag text.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameRecommendResponse;
import com.renveno.game.comm.DGlideManager;

import java.util.List;

public class GameDetailOtherGameAdapter extends BaseQuickAdapter<GameRecommendResponse, BaseViewHolder> {
    private Context context;


    public GameDetailOtherGameAdapter(int layoutResId, List<GameRecommendResponse> data) {
        super(layoutResId, data);
    }

    public GameDetailOtherGameAdapter(Context context, int layoutResId, List<GameRecommendResponse> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameRecommendResponse item) {
        ImageView imageView = helper.getView(R.id.item_game_icon_img);
        DGlideManager.loadRoundImageFromUrl(item.getIcon(), 10, imageView);
        helper.setText(R.id.item_game_name_tv, item.getName());
        // Concatenating the suffix makes the value a String, so it is shown as text, for example
        // "8分".
        helper.setText(R.id.item_game_score_tv, item.getScore() + "分");
        helper.setText(R.id.tag, item.getTag());

    }
}
