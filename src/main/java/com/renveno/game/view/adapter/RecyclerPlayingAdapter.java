/*
 * Fills a game-list row from a GameBaseInfoResponse: an icon through DGlideManager.loadImage, the
 * name, the score with a 分 suffix, the joined categories and the start-time text. Up to three tag
 * labels and a discount badge follow. Each view that can be hidden is set visible or gone on every
 * bind, so a recycled row never keeps the previous item's visibility.
 */
package com.renveno.game.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.DGlideManager;

public class RecyclerPlayingAdapter extends BaseQuickAdapter<GameBaseInfoResponse, BaseViewHolder> {
    private int index = 0;
    public RecyclerPlayingAdapter(int layoutResId,int index) {
        super(layoutResId);
        this.index = index;
    }

    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {

        DGlideManager.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.item_gm_icon_img));
        helper.setText(R.id.item_gm_title_tv, item.getName());
        // The score is concatenated as returned, so a score of 8.5 reads "8.5分".
        helper.setText(R.id.item_gm_score_tv, item.getScores()+"分");
        // Each category is followed by "|", so ["RPG","Card"] becomes "RPG|Card|". A null or empty
        // list leaves the type text empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getCategoryList() != null && item.getCategoryList().size() > 0){
            for (int i = 0; i < item.getCategoryList().size();i++){
                stringBuffer.append(item.getCategoryList().get(i));
                stringBuffer.append("|");
            }
        }
        helper.setText(R.id.item_gm_type_tv, stringBuffer.toString());
        helper.setText(R.id.item_gm_server_tv, item.getGameStartTime());
        TextView tip1 = helper.getView(R.id.item_gm_ratio_tv);
        TextView tip2 = helper.getView(R.id.item_gm_vip_tv);
        TextView tip3 = helper.getView(R.id.item_gm_buy_tv);
        // Tags fill the three labels in list order and any label without a tag is hidden. With two
        // tags, tip1 and tip2 show them and tip3 is gone.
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

        ImageView imageView = helper.getView(R.id.zhekou1);
        TextView text = helper.getView(R.id.zhekou2);
        // The badge is hidden only when both the first and renewal discounts equal 10.0.
        if (item.getFirstDiscount() == 10.0 &&  item.getRenewalDiscount() == 10.0){
            imageView.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            // The first discount is shown unless it is 10.0, in which case the renewal discount is
            // shown instead. For example, first 10.0 and renewal 9.0 gives "9.0折".
            text.setText(item.getFirstDiscount()==10.0?item.getRenewalDiscount()+"折":item.getFirstDiscount()+"折");
        }

    }

}
