/*
 * Binds one row per game comment: author name, play time, text, avatar, star rating, a grid of
 * attached images and up to two replies. Attached images and replies each get a new child adapter
 * on every bind, from GameDetailCommentImageAdapter and GameDetailCommentTextAdapter. Tapping an
 * attached image opens ImagePreviewActivity with all of that comment's images, starting at the
 * tapped one. The Context handed in is used for Glide, the layout managers and the child adapters.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.view.widget.ninegrid.ImageInfo;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;
import com.renveno.game.view.widget.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailCommentAdapter extends BaseQuickAdapter<GameCommentResponse, BaseViewHolder> {
    private Context context;


    public GameDetailCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GameDetailCommentAdapter(int layoutResId, List<GameCommentResponse> data) {
        super(layoutResId, data);
    }

    /**
     * The Context constructors call the plain ones first and then store the context. With the
     * plain constructors the field stays null.
     */
    public GameDetailCommentAdapter(Context context, int layoutResId) {
        this(layoutResId);
        this.context = context;
    }

    public GameDetailCommentAdapter(Context context, int layoutResId, List<GameCommentResponse> data) {
        this(layoutResId,data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameCommentResponse item) {
        RecyclerView itemImageRecycler = helper.getView(R.id.item_image_recycler);
        RelativeLayout replyLay = helper.getView(R.id.item_reply_lay);
        RecyclerView itemReplyRecycler = helper.getView(R.id.item_reply_recycler);

        helper.setText(R.id.item_user_name_tv, item.getNickname());//发布人
        helper.setText(R.id.item_game_play_time, item.getDuration());//游戏时长
        int score = item.getScore();

        helper.setText(R.id.item_user_comment_tv, item.getContent());//评论内容
        //加载圆形头像
        ImageView itemUserIconImg = helper.getView(R.id.item_user_icon_img);
        Glide.with(context).load(item.getHeadPortrait()).placeholder(R.drawable.me_user_default_icon).into(itemUserIconImg);
        //加载星级
        RatingStarView rateStar = helper.getView(R.id.item_rate_star);
        // The integer score from the response is passed to the rating view without change.
        rateStar.setRating(score);
        //加载image
        List<String> imgList = item.getImgList();
        // A null image list and an empty one are handled the same way: the grid is hidden.
        if (imgList == null || imgList.size() == 0) {
            itemImageRecycler.setVisibility(View.GONE);
        } else {
            itemImageRecycler.setVisibility(View.VISIBLE);
            // Three columns, so four images wrap to a second row. A new layout manager and a new
            // adapter are set on each bind, so a recycled row never keeps the previous comment's
            // images.
            itemImageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            //实例化adapter
            GameDetailCommentImageAdapter adapter = new GameDetailCommentImageAdapter(context, R.layout.game_detail_comment_recycler_image_item, imgList);
            itemImageRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //adapter节点点击事件
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                //放入list集合中
                List<ImageInfo> imageInfoList = new ArrayList<>();
                //循环
                for (int i = 0; i < imgList.size(); i++) {
                    // The whole imgList is passed, and the preview starts at the tapped
                    // position.
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(imgList.get(i));
                    imageInfo.setBigImageUrl(imgList.get(i));
                    imageInfoList.add(imageInfo);
                }
                //直接调用
                ImagePreviewActivity.enter(AppManager.getInstance().currentActivity(), position, imageInfoList);
            });
        }
        //加载回复列表
        TextView itemCheckALLReplyTv = helper.getView(R.id.item_check_all_reply_tv);
        ImageView itemCheckAllReplyJiantou = helper.getView(R.id.item_check_all_reply_jiantou);
        List<GameCommentResponse.ReplyListBean> replyList = item.getReplyListBean();
        // A null reply list and an empty one both hide the whole reply block.
        if ((replyList == null || replyList.size() == 0)) {
            replyLay.setVisibility(View.GONE);
        } else {
            replyLay.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);//或者GridLayoutManager
            manager.setOrientation(LinearLayoutManager.VERTICAL);

            GameDetailCommentTextAdapter adapter;
            // At most two replies are shown inline. With five replies, only replies 0 and 1 go to
            // the child adapter, and the label shows the full count of 5.
            if (replyList.size() <= 2) {//判断大小
                itemCheckALLReplyTv.setVisibility(View.GONE);
                itemCheckAllReplyJiantou.setVisibility(View.GONE);
                adapter = new GameDetailCommentTextAdapter(context, R.layout.game_detail_comment_recycler_reply_item, replyList);
            } else {
                itemCheckALLReplyTv.setVisibility(View.VISIBLE);
                itemCheckAllReplyJiantou.setVisibility(View.VISIBLE);
                List<GameCommentResponse.ReplyListBean> replyList2 = new ArrayList<>();
                replyList2.add(replyList.get(0));
                replyList2.add(replyList.get(1));
                adapter = new GameDetailCommentTextAdapter(context, R.layout.game_detail_comment_recycler_reply_item, replyList2);
                itemCheckALLReplyTv.setText(("查看全部" + replyList.size() + "条回复"));
            }
            //设置适配器
            itemReplyRecycler.setLayoutManager(manager);
            itemReplyRecycler.setAdapter(adapter);
        }
        // Prefixing "" turns the count into a String, so it is displayed as text and not passed to
        // the overload that treats an int as a string resource id.
        helper.setText(R.id.item_reply_count_tv, "" + item.getReplys());//评论赞图标和回复数点赞数

        helper.setText(R.id.item_comment_time_tv, item.getCreateTime());//创建时间
        // The like count is also made a String here, for the same reason.
        helper.setText(R.id.item_like_count_tv, "" + item.getLikes());//点赞数
        LinearLayout itemLikeLayout = helper.getView(R.id.item_like_lay);
        itemLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
