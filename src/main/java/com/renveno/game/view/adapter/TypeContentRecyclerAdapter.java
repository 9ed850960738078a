/*
 * Binds one game entry into a list row: icon, optional media block, discount badge, title, score,
 * up to two categories, start time and up to three tags. The media block depends on the shared
 * hasShowCover flag. When it is set, an item with a video URL gets a rounded video player with its
 * cover as poster, an item with only a cover gets a rounded image, and other items hide the block.
 * When it is clear, the video container and cover frame are hidden. Every bind first releases any
 * active Jzvd player, so this row's player is set up fresh.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.MyJzvdStd;
import com.renveno.game.view.widget.RoundRectLayout;

import cn.jzvd.Jzvd;

import com.orhanobut.logger.Logger;

public class TypeContentRecyclerAdapter extends BaseQuickAdapter<GameBaseInfoResponse, BaseViewHolder> {


    /**
     * Read on each bind, so changing it, directly or through setHasShowCover, only affects rows
     * bound afterwards; nothing here refreshes rows already on screen.
     */
    public boolean hasShowCover=false;

    public TypeContentRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {
        Logger.d("--------------" + helper.getPosition() + "-------------" + item.getName());
        DGlideManager.LoadingGif((SimpleDraweeView) helper.getView(R.id.item_gm_icon_img), item.getIcon());
        FrameLayout video_container = (FrameLayout) helper.getView(R.id.item_video_controller);
        // Runs on every bind, even when the media block stays hidden, releasing any video player
        // left active by earlier binds before this row's player is set up.
        Jzvd.releaseAllVideos();
        if (hasShowCover) {
            RoundRectLayout rounded2 = (RoundRectLayout) helper.getView(R.id.rounded2);
            RoundRectLayout rounded = (RoundRectLayout) helper.getView(R.id.rounded);
            ImageView girlIv = (ImageView) helper.getView(R.id.item_tj_big_img);
            // A video URL takes priority over a cover: the image view and cover frame are hidden,
            // and the poster shows the cover with corner radius 30, centre-cropped.
            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                girlIv.setVisibility(View.GONE);
                rounded2.setVisibility(View.GONE);
                rounded.setVisibility(View.VISIBLE);
                rounded.setCornerRadius(30);
                video_container.setVisibility(View.VISIBLE);
                MyJzvdStd item_video_view = (MyJzvdStd) helper.getView(R.id.item_video_view);
                DGlideManager.loadRoundImageFromUrl(item.getCover(), 30, item_video_view.posterImageView);
                item_video_view.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item_video_view.setUp(item.getVideoUrl(), "", 0);
            } else {
                if (!TextUtils.isEmpty(item.getCover())) {
                    // All three media frames are hidden first and then only the cover frame is
                    // shown again, so a row recycled from a video item loses its player frame.
                    rounded2.setVisibility(View.GONE);
                    rounded.setVisibility(View.GONE);
                    video_container.setVisibility(View.GONE);
                    rounded2.setCornerRadius(30);
                    rounded2.setVisibility(View.VISIBLE);
                    DGlideManager.loadRoundImage(item.getCover(), girlIv);
                    girlIv.setVisibility(View.VISIBLE);
                } else {
                    video_container.setVisibility(View.GONE);
                    rounded2.setVisibility(View.GONE);
                }
            }
        } else {
            video_container.setVisibility(View.GONE);
            RoundRectLayout rounded2 = (RoundRectLayout) helper.getView(R.id.rounded2);
            rounded2.setVisibility(View.GONE);
        }

        ImageView zhekou1 = (ImageView) helper.getView(R.id.zhekou1);
        TextView zhekou2 = (TextView) helper.getView(R.id.zhekou2);
        // Both values at 10 hide the badge. Otherwise the first discount is shown unless it equals
        // 10, in which case the renewal one is shown: first 10 and renewal 8 gives "8折", first 6
        // and renewal 8 gives "6折".
        if (item.getFirstDiscount() == 10 && item.getRenewalDiscount() == 10) {
            zhekou1.setVisibility(View.GONE);
            zhekou2.setVisibility(View.GONE);
        } else {
            zhekou1.setVisibility(View.VISIBLE);
            zhekou2.setVisibility(View.VISIBLE);
            if (item.getFirstDiscount() == 10) {
                zhekou2.setText(item.getRenewalDiscount() + "折");
            } else {
                zhekou2.setText(item.getFirstDiscount() + "折");
            }
        }

        helper.setText(R.id.item_gm_title_tv, item.getName());
        helper.setText(R.id.item_gm_score_tv, item.getScores() + "分");
        StringBuffer type = new StringBuffer();
        if (item.getCategoryList() != null && item.getCategoryList().size() > 0) {
            // Caps the categories at two, each followed by "|", and the last separator is cut
            // below. So ["RPG","Card","Idle"] becomes "RPG|Card", while an empty or null list
            // leaves an empty string.
            int max = item.getCategoryList().size() > 2 ? 2 : item.getCategoryList().size();
            for (int i = 0; i < max; i++) {
                type.append(item.getCategoryList().get(i));
                type.append("|");
            }
        }
        String typeStr = type.toString();
        // Skipped for an empty buffer, where cutting one character would throw.
        if (!TextUtils.isEmpty(type)) {
            typeStr = type.toString().substring(0, type.toString().length() - 1);
        }
        helper.setText(R.id.item_gm_type_tv, typeStr);
        helper.setText(R.id.item_gm_server_tv, item.getGameStartTime());
        TextView botln_tv1 = (TextView) helper.getView(R.id.item_gm_ratio_tv);
        TextView botln_tv2 = (TextView) helper.getView(R.id.item_gm_vip_tv);
        TextView botln_tv3 = (TextView) helper.getView(R.id.item_gm_buy_tv);
        // Each of the three tag views shows the tag at its index when the list is long enough and
        // is hidden otherwise. A null list hides all three, and tags past the third are not shown.
        if (item.getTags() != null) {
            if (item.getTags().size() >= 1) {
                botln_tv1.setVisibility(View.VISIBLE);
                botln_tv1.setText(item.getTags().get(0));
            } else {
                botln_tv1.setVisibility(View.GONE);
            }
            if (item.getTags().size() >= 2) {
                botln_tv2.setVisibility(View.VISIBLE);
                botln_tv2.setText(item.getTags().get(1));
            } else {
                botln_tv2.setVisibility(View.GONE);
            }
            if (item.getTags().size() >= 3) {
                botln_tv3.setVisibility(View.VISIBLE);
                botln_tv3.setText(item.getTags().get(2));
            } else {
                botln_tv3.setVisibility(View.GONE);
            }
        } else {
            botln_tv1.setVisibility(View.GONE);
            botln_tv2.setVisibility(View.GONE);
            botln_tv3.setVisibility(View.GONE);
        }
    }

    public void setHasShowCover(boolean hasShowCover) {
        this.hasShowCover = hasShowCover;
    }
}
