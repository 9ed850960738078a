/*
 * Binds a rating breakdown list in which the row position sets how many star icons show and the
 * Integer item sets a progress bar on a 0–100 scale. Position 0 shows five icons, and each later
 * position shows one fewer, down to one icon at position 4.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;

import java.util.List;

public class GameDetailScoreAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private final int MAX_INDEX = 5;
    private Context context;


    public GameDetailScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GameDetailScoreAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    public GameDetailScoreAdapter(Context context, int layoutResId, List<Integer> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {

        ImageView icon1 = helper.getView(R.id.icon1);
        ImageView icon2 = helper.getView(R.id.icon2);
        ImageView icon3 = helper.getView(R.id.icon3);
        ImageView icon4 = helper.getView(R.id.icon4);
        ImageView icon5 = helper.getView(R.id.icon5);

        // Each branch sets all five icons, so a recycled view at positions 0 to 4 never keeps the
        // icons from its previous row. Rows past position 4 match no branch and keep whatever
        // visibility the recycled view had.
        if (helper.getAdapterPosition() == 0) {
            icon1.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.VISIBLE);
            icon3.setVisibility(View.VISIBLE);
            icon4.setVisibility(View.VISIBLE);
            icon5.setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == 1) {
            icon1.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.VISIBLE);
            icon3.setVisibility(View.VISIBLE);
            icon4.setVisibility(View.VISIBLE);
            icon5.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 2) {
            icon1.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.VISIBLE);
            icon3.setVisibility(View.VISIBLE);
            icon4.setVisibility(View.GONE);
            icon5.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 3) {
            icon1.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.VISIBLE);
            icon3.setVisibility(View.GONE);
            icon4.setVisibility(View.GONE);
            icon5.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 4) {
            icon1.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.GONE);
            icon3.setVisibility(View.GONE);
            icon4.setVisibility(View.GONE);
            icon5.setVisibility(View.GONE);
        }

        ProgressBar progressBar = helper.getView(R.id.item_score_progress_bar);
        // The maximum is set to 100 before the progress, so the item reads as a percentage.
        // ProgressBar clamps values outside 0–100 to that range.
        progressBar.setMax(100);
        progressBar.setProgress(item);

    }


}
