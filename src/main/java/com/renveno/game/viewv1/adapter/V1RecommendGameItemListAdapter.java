/*
 * Binds one recommended game card: title, score, category line, server-open time, up to three tag
 * labels, an icon, and a cover area that is either a rounded image or a video player. Category
 * text is built in the inherited categoryStr buffer, which is cleared at the start of each bind
 * and reused across rows. Every bind also releases all Jzvd videos before deciding whether this
 * row needs its own player.
 */
package com.renveno.game.viewv1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.MyJzvdStd;
import com.renveno.game.view.adapter.RecommendGameItemListAdapter;
import com.renveno.game.view.widget.RoundRectLayout;

import cn.jzvd.Jzvd;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class V1RecommendGameItemListAdapter extends RecommendGameItemListAdapter {

    public V1RecommendGameItemListAdapter(Context context, int layout, List<? extends GameBaseInfoResponse> list) {
        super(context, layout, (List) list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameBaseInfoResponse model) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(model, "item");

        String icon = model.getIcon();
        String title = model.getName();
        String score = model.getScores() + "分";
        List<String> type = model.getCategoryList() ;

        // Clearing first matters because categoryStr is shared by all rows; without it each bound
        // row would append to the previous row's categories.
        categoryStr.delete(0, categoryStr.length());

        // A null category list throws here rather than later at type.size().
        Intrinsics.checkNotNull(type);
        // Each category is followed by " | " and the trailing three characters are then cut, so
        // ["RPG", "Card"] becomes "RPG | Card | " and then "RPG | Card".
        if (type.size() > 0) {
            for (String cate : type) {
                categoryStr.append(cate + " | ");
            }
            int endDel = categoryStr.length() - 3;
            categoryStr.delete(endDel, categoryStr.length());
        }

        String types = categoryStr.toString();
        String openServerTime = model.getGameStartTime();
        TextView mScore = baseViewHolder.getView(R.id.item_gm_score_tv);
        TextView mType = baseViewHolder.getView(R.id.item_gm_type_tv);
        TextView mTime = baseViewHolder.getView(R.id.item_gm_server_tv);
        baseViewHolder.setText(R.id.item_gm_title_tv, title);
        mScore.setText(score);
        if (type.size() == 0) {
            mType.setVisibility(View.GONE);
        } else {
            mType.setVisibility(View.VISIBLE);
            mType.setText(types);
        }

        // An empty or null start time shows the 动态开服 text instead of a blank label.
        if (TextUtils.isEmpty(openServerTime)) {
            mTime.setText("动态开服");
        } else {
            mTime.setText(openServerTime);
        }

        TextView ratio = baseViewHolder.getView(R.id.item_gm_ratio_tv);
        TextView vip = baseViewHolder.getView(R.id.item_gm_vip_tv);
        TextView buy = baseViewHolder.getView(R.id.item_gm_buy_tv);


        // Tags fill the three labels in order: with two tags the first two show and the third is
        // hidden, and a null list hides all three.
        if (model.getTags() != null) {
            if (model.getTags().size() >= 1) {
                ratio.setVisibility(View.VISIBLE);
                ratio.setText(model.getTags().get(0));
            } else {
                ratio.setVisibility(View.GONE);
            }
            if (model.getTags().size() >= 2) {
                vip.setVisibility(View.VISIBLE);
                vip.setText(model.getTags().get(1));
            } else {
                vip.setVisibility(View.GONE);
            }
            if (model.getTags().size() >= 3) {
                buy.setVisibility(View.VISIBLE);
                buy.setText(model.getTags().get(2));
            } else {
                buy.setVisibility(View.GONE);
            }
        } else {
            ratio.setVisibility(View.GONE);
            vip.setVisibility(View.GONE);
            buy.setVisibility(View.GONE);
        }
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.item_gm_icon_img);
        DGlideManager.LoadingGif(simpleDraweeView, icon);


        FrameLayout videoController = (FrameLayout) baseViewHolder.getView(R.id.item_video_controller);
        //此方法会将正在播放的视频资源释放掉
        Jzvd.releaseAllVideos();
        RoundRectLayout view = (RoundRectLayout) baseViewHolder.getView(R.id.rounded2);
        RoundRectLayout rounded = (RoundRectLayout) baseViewHolder.getView(R.id.rounded);
        ImageView simpleDraweeView1 = (ImageView) baseViewHolder.getView(R.id.item_tj_big_img);

        // For an image card both rounded containers and the video controller are hidden first,
        // then the top-rounded image frame with radius 30 is shown only when the cover flag is
        // set.
        if (model.getMediaType() == GameMediaType.IMAGE ) {//图片
            view.setVisibility(View.GONE);
            rounded.setVisibility(View.GONE);
            videoController.setVisibility(View.GONE);
            if(model.getHasShowCover()){
                view.setCornerRadius(30);
                view.setVisibility(View.VISIBLE);
                view.setRoundMode(RoundRectLayout.MODE_TOP);
                DGlideManager.loadRoundImage2(model.getCover(),simpleDraweeView1);
                simpleDraweeView1.setVisibility(View.VISIBLE);
            }else {
                simpleDraweeView1.setVisibility(View.GONE);
            }


        } else if (model.getMediaType() == GameMediaType.VIDEO) {//视频
            simpleDraweeView1.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            rounded.setVisibility(View.GONE);
            if(model.getHasShowCover()){

                rounded.setVisibility(View.VISIBLE);
                rounded.setCornerRadius(30);
                rounded.setRoundMode(RoundRectLayout.MODE_TOP);
                videoController.setVisibility(View.VISIBLE);

                MyJzvdStd jcVideoPlayer = baseViewHolder.getView(R.id.item_video_view);

                DGlideManager.loadRoundImage2(model.getCover(),jcVideoPlayer.posterImageView);

                jcVideoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                jcVideoPlayer.setUp(model.getVideoUrl(), "", 0);

            }else{
                // Without a cover the whole media area stays hidden, leaving only the text part of
                // the card.
                simpleDraweeView1.setVisibility(View.GONE);
                videoController.setVisibility(View.GONE);
                rounded.setVisibility(View.GONE);
            }
        }
    }

}
