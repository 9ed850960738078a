/*
 * Binds home-page recommended game cards: title, score, categories joined with " | ", server time,
 * discount badge, up to three tag labels, an icon and a media area. The media area shows a rounded
 * cover image for IMAGE items or a Jzvd player with a rounded poster for VIDEO items, in both
 * cases only when the cover flag is set. Category text is built in one shared StringBuilder that
 * every bind clears first. Before the media is bound, the globally current Jzvd player is released
 * if it belongs to this row.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.MyJzvdStd;
import com.renveno.game.view.widget.RoundRectLayout;

import cn.jzvd.Jzvd;

import java.util.List;

//首页游戏详情
public class RecommendGameItemListAdapter extends BaseQuickAdapter<GameBaseInfoResponse, BaseViewHolder> {
    /**
     * Reused by every bind and emptied at the start of each one before the categories are
     * appended.
     */
    public StringBuilder categoryStr = new StringBuilder();
    public Context context;

    public RecommendGameItemListAdapter(int layoutResId, List<GameBaseInfoResponse> data) {
        super(layoutResId, data);
    }

    public RecommendGameItemListAdapter(Context context, int layoutResId, List<GameBaseInfoResponse> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {
        item.getIcon();
        String title = item.getName();
        String score = item.getScores() + "分";//评分
        // The list is used without a null check, so each item must carry a non-null category list.
        List<String> categoryList = item.getCategoryList();
        if (categoryStr.length() > 0) {
            categoryStr.delete(0, categoryStr.length());
        }
        if (categoryList.size() > 0) {
            for (String i : categoryList) {
                categoryStr.append(i).append(" | ");
            }
            // Removes the final " | ": ["RPG"] builds "RPG | " of length 6, so characters 3 to 6
            // are deleted and "RPG" remains.
            int deleteCharIndex = categoryStr.length() - 3;
            categoryStr.delete(deleteCharIndex, categoryStr.length());
        }
        String type = categoryStr.toString();

        String serverTime = item.getGameStartTime();

        TextView scoreTv = helper.getView(R.id.item_gm_score_tv);
        TextView typeTv = helper.getView(R.id.item_gm_type_tv);
        TextView serverTv = helper.getView(R.id.item_gm_server_tv);
        helper.setText(R.id.item_gm_title_tv, title);
        scoreTv.setText(score);

        // Empty categories hide the type view; otherwise it becomes visible and shows the joined
        // text.
        if (categoryList.size() == 0) {
            typeTv.setVisibility(View.GONE);
        } else {
            typeTv.setVisibility(View.VISIBLE);
            typeTv.setText(type);
        }


        // A null or empty start time shows the "动态开服" fallback text instead.
        if (TextUtils.isEmpty(serverTime)) {
            serverTv.setText("动态开服");
        } else {
            serverTv.setText(serverTime);
        }

        //游戏新服打折
        ImageView zhekou1 = helper.getView(R.id.zhekou1);
        TextView zhekou2 = helper.getView(R.id.zhekou2);
        // Same badge rule as the ranking list: the badge is hidden when both discounts are 10.0,
        // and otherwise shows the first discount unless that one is 10.0.
        if (item.getFirstDiscount()==10.0 && item.getRenewalDiscount()== 10.0){
            zhekou1.setVisibility(View.GONE);
            zhekou2.setVisibility(View.GONE);
        }else{
            zhekou1.setVisibility(View.VISIBLE);
            zhekou2.setVisibility(View.VISIBLE);
            zhekou2.setText(item.getFirstDiscount()==10.0?item.getRenewalDiscount()+"折":item.getFirstDiscount()+"折");
        }

        TextView ratio = helper.getView(R.id.item_gm_ratio_tv);
        TextView vip = helper.getView(R.id.item_gm_vip_tv);
        TextView buy = helper.getView(R.id.item_gm_buy_tv);
        // Tags map to the three labels in order. A null list, or a missing position, hides the
        // matching label.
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

        SimpleDraweeView itemGmIconImg = helper.getView(R.id.item_gm_icon_img);
        // The icon goes through LoadingGif into a Fresco SimpleDraweeView, not a plain ImageView.
        DGlideManager.LoadingGif(itemGmIconImg, item.getIcon());

        FrameLayout itemVideoController = helper.getView(R.id.item_video_controller);

        //视频停止
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == helper.getView(R.id.item_video_view)) {
            Jzvd.releaseAllVideos();
        }

        RoundRectLayout rounded2 = helper.getView(R.id.rounded2);
        RoundRectLayout rounded = helper.getView(R.id.rounded);
        ImageView item_tj_big_img = helper.getView(R.id.item_tj_big_img);
        // Every media container is hidden first, and only rounded2 with the big image is shown
        // again when the cover flag is set.
        if (item.getMediaType() == GameMediaType.IMAGE){
            rounded2.setVisibility(View.GONE);
            rounded.setVisibility(View.GONE);
            itemVideoController.setVisibility(View.GONE);
            if (item.getHasShowCover()){
                rounded2.setCornerRadius(30);
                rounded2.setVisibility(View.VISIBLE);
                DGlideManager.loadRoundImage(item.getCover(),item_tj_big_img);
                item_tj_big_img.setVisibility(View.VISIBLE);
            }else{
                item_tj_big_img.setVisibility(View.GONE);
            }
        }else if (item.getMediaType() == GameMediaType.VIDEO){
            item_tj_big_img.setVisibility(View.GONE);
            rounded2.setVisibility(View.GONE);
            rounded.setVisibility(View.GONE);
            if (item.getHasShowCover()){
                rounded.setVisibility(View.VISIBLE);
                rounded.setCornerRadius(30);
                itemVideoController.setVisibility(View.VISIBLE);
                MyJzvdStd video = helper.getView(R.id.item_video_view);
                DGlideManager.loadRoundImageFromUrl(item.getCover(),30,video.posterImageView);
                video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                video.setUp(item.getVideoUrl(), "", 0);
            }else{
                item_tj_big_img.setVisibility(View.GONE);
                itemVideoController.setVisibility(View.GONE);
                rounded.setVisibility(View.GONE);
            }
        }
    }
}
