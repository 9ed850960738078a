/*
 * Shows a comment thread as a list with three row kinds, chosen by the integer type of each entry.
 * Type 0 is the main comment, type 1 is the block of replies, and type 2 is a layout with no bound
 * data. The main comment row fills the avatar, name, star rating, text, counts and image grid, and
 * it wires a local like toggle. The reply row hosts a nested list driven by
 * CommentItemReplyAdapter. Tapping an image opens the full-screen preview at that index with the
 * whole image list.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.renveno.game.R;
import com.renveno.game.bean.other.CommentReplyDataEntry;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.view.widget.ninegrid.ImageInfo;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;
import com.renveno.game.view.widget.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentReplyDataEntry, BaseViewHolder> {

    /**
     * Only the two-argument constructor sets this field, and setCommentData, setReplyData and
     * showImage all read resources or build layout managers through it.
     */
    private Context context;

    /**
     * A new instance replaces this one each time a reply row is bound, so it always refers to the
     * adapter of the row bound most recently.
     */
    private CommentItemReplyAdapter itemReplyAdapter;

    public CommentAdapter(Context context, List<CommentReplyDataEntry> data) {
        this(data);
        this.context = context;
    }

    /**
     * The numbers 0, 1 and 2 passed here must match the view types that convert switches on; each
     * maps one entry type to its layout.
     */
    public CommentAdapter(List<CommentReplyDataEntry> data) {
        super(data);
        addItemType(0, R.layout.item_activity_comment_reply_header);
        addItemType(1, R.layout.item_activity_comment_reply_recycler);
        addItemType(2, R.layout.item_activity_comment_no_reply);
    }


    @Override
    public void convert(BaseViewHolder holder, CommentReplyDataEntry item) {
        switch (holder.getItemViewType()) {
            case 0:
                setCommentData(holder, item);
                //填充数据具体方法
                break;
            case 1:

                setReplyData(holder, item);
                //填充数据具体方法
                break;
            case 2:
                break;

        }
    }

    private void setCommentData(BaseViewHolder helper, CommentReplyDataEntry item) {
        // The entry's data is cast by row kind: a GameCommentResponse for type 0 and a list of
        // replies for type 1, so the entry type and the payload have to agree.
        GameCommentResponse data = (GameCommentResponse) item.getData();
        ImageView commentLogo = helper.getView(R.id.r_user_icon_img);
        DGlideManager.loadCircleImage(data.getHeadPortrait(), commentLogo);
        helper.setText(R.id.r_user_name_tv, data.getNickname());
        RatingStarView ratingStarView = (RatingStarView) helper.getView(R.id.r_rate_star);
        ratingStarView.setRating(data.getScore());
        helper.setText(R.id.r_gm_time_tv, data.getDuration());
        helper.setText(R.id.r_user_comment_tv, data.getContent());
        helper.setText(R.id.r_comment_time_tv, data.getCreateTime());
        // Appending an empty string turns the numeric count into text; a bare int passed here
        // would be read as a string resource id instead.
        helper.setText(R.id.r_reply_count_tv,data.getReplys()+"");
        TextView dzTv = helper.getView(R.id.r_like_count_tv);
        ImageView like_img = helper.getView(R.id.r_like_img);
        helper.setText(R.id.r_like_count_tv, data.getLikes() + "");
        if (data.getHasLikes()) {
            like_img.setImageDrawable(context.getResources().getDrawable(R.drawable.gm_detail_has_dz_icon));
            dzTv.setTextColor(context.getResources().getColor(R.color.text_orange));
        }
        // A one-element array lets the anonymous click listener change the flag, because a
        // captured local must be effectively final.
        final boolean[] liked = {data.getHasLikes()};
        LinearLayout like_lay = helper.getView(R.id.r_like_lay);
        like_lay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Branches on a like flag that starts from the bound data and flips on each tap.
                if (liked[0]) {
                    like_img.setImageDrawable(context.getResources().getDrawable(R.drawable.gm_detail_dz_icon));
                    dzTv.setTextColor(context.getResources().getColor(R.color.text_gray));
                    // The count is read back from the label rather than from the data, so repeated
                    // taps step from the number on screen, for example 12 becomes 13 on like and
                    // returns to 12 on the next tap.
                    int num = Integer.valueOf(dzTv.getText().toString());
                    dzTv.setText((num - 1) + "");
                } else {
                    like_img.setImageDrawable(context.getResources().getDrawable(R.drawable.gm_detail_has_dz_icon));
                    dzTv.setTextColor(context.getResources().getColor(R.color.text_orange));
                    int num = Integer.valueOf(dzTv.getText().toString());
                    dzTv.setText((num + 1) + "");
                }
                liked[0] = !liked[0];
            }
        });

        RecyclerView image_recycler = helper.getView(R.id.r_image_recycler);
        List<String> imgList = data.getImgList();

        // A null or empty list hides the grid, so no empty image area takes up space.
        if (imgList == null || imgList.size() == 0) {
            image_recycler.setVisibility(View.GONE);
        } else {
            showImage(image_recycler, imgList);
        }

    }

    private void setReplyData(BaseViewHolder helper, CommentReplyDataEntry item) {
        // The cast is unchecked; any non-list payload in a type 1 entry fails with a
        // ClassCastException here.
        List<GameCommentResponse.ReplyListBean> replyList = (List<GameCommentResponse.ReplyListBean>) item.getData();
        RecyclerView reply_recycler = helper.getView(R.id.r_reply_recycler);
        reply_recycler.setLayoutManager(new LinearLayoutManager(context));
        // A fresh layout manager and adapter are built on every bind, so a recycled row never
        // keeps replies from the entry it showed before.
        itemReplyAdapter = new CommentItemReplyAdapter(R.layout.item_activity_comment_reply_content, replyList, mContext);
        reply_recycler.setAdapter(itemReplyAdapter);


    }

    private void showImage(RecyclerView recyclerView, List<String> imgList) {
        // The grid has three columns, and the span lookup below sets how wide each image is.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        DensityUtil.dp2px(context, 4.0F);
        DensityUtil.dp2px(context, 4.0F);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans the test is position % 4 == 0, so positions 0, 4 and 8 fill a whole
                // row while every other position takes one column.
                return (position % (gridLayoutManager.getSpanCount() + 1) == 0 ? gridLayoutManager.getSpanCount() : 1);
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        GameDetailCommentImageAdapter imageAdapter = new GameDetailCommentImageAdapter(R.layout.game_detail_comment_recycler_image_item, imgList);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview list is built on each tap from the same URLs, with each URL serving as
            // both the thumbnail and the full-size image.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imgList.get(i));
                info.setBigImageUrl(imgList.get(i));
                imageInfo.add(info);
            }
            // The preview starts from the currently visible activity rather than from the
            // adapter's context, opening at the tapped index.
            ImagePreviewActivity.enter(AppManager.getInstance().currentActivity(), position, imageInfo);
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imageAdapter);

    }

}
