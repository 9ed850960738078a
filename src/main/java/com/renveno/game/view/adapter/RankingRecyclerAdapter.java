/*
 * Binds game ranking rows: rank number, discount badge, name, score, categories joined with " | ",
 * start time, up to three tag labels, recommendation reason and a rounded icon. Rank styling comes
 * from the holder's adapter position, so the first three rows appear in bold dark text. One
 * StringBuilder field is cleared and refilled on every bind, so binds must not overlap, as they
 * don't on the UI thread. createTipTagTextView builds colored tag views from the context field.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.comm.DGlideManager;

import java.util.List;

/**
 * 文件描述：游戏排行榜item的adapter
 */
public class RankingRecyclerAdapter extends BaseQuickAdapter<GameRankingListResponse.GameBaseInfoBean, BaseViewHolder> {

    /**
     * Shared by all rows and holds only one item's category text at a time.
     */
    private StringBuilder typeStr = new StringBuilder();
    private Context context;

    public RankingRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RankingRecyclerAdapter(int layoutResId, List<GameRankingListResponse.GameBaseInfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only this constructor sets context, which createTipTagTextView reads.
     */
    public RankingRecyclerAdapter(Context context, int layoutResId, List<GameRankingListResponse.GameBaseInfoBean> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameRankingListResponse.GameBaseInfoBean item) {
        // The rank is the adapter position plus one, so position 0 reads "1" and position 9 reads
        // "10".
        helper.setText(R.id.ranking_item_index_tv, (helper.getAdapterPosition() + 1) + "");
        TextView indexTv = helper.getView(R.id.ranking_item_index_tv);
        TextPaint tp = indexTv.getPaint();
        // Positions 0 to 2 get color #333333 with fake bold set on the view's TextPaint.
        if (helper.getAdapterPosition() == 0) {
            indexTv.setText("1");
            indexTv.setTextColor(Color.parseColor("#333333"));
            tp.setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == 1) {
            indexTv.setText("2");
            indexTv.setTextColor(Color.parseColor("#333333"));
            tp.setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == 2) {
            indexTv.setText("3");
            indexTv.setTextColor(Color.parseColor("#333333"));
            tp.setFakeBoldText(true);
        } else {
            // Fake bold lives on the TextView's paint and survives recycling, so it is switched
            // off here for rows from position 3 on.
            tp.setFakeBoldText(false);
            indexTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            indexTv.setTextColor(Color.parseColor("#999999"));
            indexTv.setText((helper.getAdapterPosition() + 1) + "");
        }

        //游戏新服打折
        ImageView zhekou1 = helper.getView(R.id.zhekou1);
        TextView zhekou2 = helper.getView(R.id.zhekou2);
        // The badge is hidden only when both discounts equal 10.0. Otherwise it shows the first
        // discount, or the renewal discount when the first is 10.0. For example, first 10.0 with
        // renewal 6.5 gives "6.5折", and first 8.0 with renewal 6.5 gives "8.0折".
        if (item.getFirstDiscount()==10.0 && item.getRenewalDiscount()== 10.0){
            zhekou1.setVisibility(View.GONE);
            zhekou2.setVisibility(View.GONE);
        }else{
            zhekou1.setVisibility(View.VISIBLE);
            zhekou2.setVisibility(View.VISIBLE);
            zhekou2.setText(item.getFirstDiscount()==10.0?item.getRenewalDiscount()+"折":item.getFirstDiscount()+"折");
        }

        helper.setText(R.id.ranking_name_tv, item.getName());
        helper.setText(R.id.gm_score_tv, item.getScores() + "分");
        // Clears the text left by the previous bind before this item's categories are appended.
        if (typeStr.length() > 0) {
            typeStr.delete(0, typeStr.length());
        }
        List<String> categoryList = item.getCategoryList();
        if (categoryList != null && categoryList.size() > 0) {
            for (String s : categoryList) {
                typeStr.append(s).append(" | ");
            }
        }
        // With a null or empty list nothing is appended, so gm_type_tv is not set during this
        // bind.
        if (typeStr.length() > 0) {
            // Drops the trailing " | " left by the loop: ["RPG","Card"] builds "RPG | Card | " and
            // ends as "RPG | Card".
            typeStr.delete(typeStr.length() - 3, typeStr.length());//去掉最后三个字符
            helper.setText(R.id.gm_type_tv, typeStr.toString());
        }
        helper.setText(R.id.gm_server_tv,item.getGameStartTime());

        TextView ratio = helper.getView(R.id.item_gm_ratio_tv);
        TextView vip = helper.getView(R.id.item_gm_vip_tv);
        TextView buy = helper.getView(R.id.item_gm_buy_tv);
        // Tags fill the three labels in order, and any tag past the third is ignored. For example,
        // two tags show ratio and vip and hide buy.
        if (item.getTags() != null) {
            if (item.getTags().size() >= 1){
                ratio.setVisibility(View.VISIBLE);
                ratio.setText(item.getTags().get(0));
            }else{
                ratio.setVisibility(View.GONE);
            }

            if (item.getTags().size() >= 2){
                vip.setVisibility(View.VISIBLE);
                vip.setText(item.getTags().get(1));
            }else{
                vip.setVisibility(View.GONE);
            }

            if (item.getTags().size() >= 3){
                buy.setVisibility(View.VISIBLE);
                buy.setText(item.getTags().get(2));
            }else{
                buy.setVisibility(View.GONE);
            }
        }else{
            //三个都没有
            ratio.setVisibility(View.GONE);
            vip.setVisibility(View.GONE);
            buy.setVisibility(View.GONE);
        }

        //游戏推荐标签
        helper.setText(R.id.ranking_item_tip_tv, item.getRecommendReasons());
        // setGone shows the view when its flag is true and sets GONE when it is false, so a null
        // or empty reason hides both the tip icon and the tip text.
        if (TextUtils.isEmpty(item.getRecommendReasons())) {
            helper.setGone(R.id.ranking_item_tip_img, false);
            helper.setGone(R.id.ranking_item_tip_tv, false);
        } else {
            helper.setGone(R.id.ranking_item_tip_img, true);
            helper.setGone(R.id.ranking_item_tip_tv, true);
        }

        ImageView gameIcon = helper.getView(R.id.ranking_item_img);
        // Loads the game icon with a corner radius of 10.
        DGlideManager.loadRoundImageFromUrl(item.getIcon(),10,gameIcon);
    }

    /**
     * 打标签
     */
    private TextView createTipTagTextView(int index, String text) {
        // Index 0 gets orange, index 1 red, and any other index green. The method reads the
        // context field, so the adapter must be built with the Context constructor.
        TextView tipTextView = new TextView(this.context);
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // These padding values are in pixels, not dp.
        tipTextView.setPadding(8, 8, 8, 8);
        tipTextView.setGravity(Gravity.CENTER);
        if (index == 0) {
            tipTextView.setTextColor(context.getResources().getColor(R.color.text_orange));
            tipTextView.setBackground(context.getResources().getDrawable(R.drawable.item_first_orange_text_shape));
        } else if (index == 1) {
            tipTextView.setTextColor(context.getResources().getColor(R.color.text_red));
            tipTextView.setBackground(context.getResources().getDrawable(R.drawable.item_second_red_text_shape));
        } else {
            tipTextView.setTextColor(context.getResources().getColor(R.color.text_green));
            tipTextView.setBackground(context.getResources().getDrawable(R.drawable.item_third_green_text_shape));
        }
        tipTextView.setText(text);
        return tipTextView;
    }
}
