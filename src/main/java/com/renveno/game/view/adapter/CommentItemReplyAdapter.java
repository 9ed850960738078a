/*
 * Binds one reply in a comment's reply list: avatar, name, text, time and a like count with its
 * icon. When the reply targets another user, the text gets a highlighted mention prefix. Taps on
 * the avatar, the name and the like area are registered as child clicks for the owner of this
 * adapter to handle.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.comm.DGlideManager;

import java.util.List;

public class CommentItemReplyAdapter extends BaseQuickAdapter<GameCommentResponse.ReplyListBean, BaseViewHolder> {

    private final int MAX_INDEX = 5;
    /**
     * Every like-color lookup in convert goes through this field, so either constructor must
     * receive a non-null Context.
     */
    private Context context;

    public CommentItemReplyAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public CommentItemReplyAdapter(int layoutResId, List<GameCommentResponse.ReplyListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameCommentResponse.ReplyListBean bean) {
        ImageView item_user_img = helper.getView(R.id.r_item_user_img);
        helper.setText(R.id.r_item_name_tv, bean.getNickname());
        // These calls register the views with the base adapter, which sends their taps to the
        // item-child-click listener set on this adapter.
        helper.addOnClickListener(R.id.r_item_user_img);
        helper.addOnClickListener(R.id.r_item_name_tv);
        helper.addOnClickListener(R.id.r_like_lay);
        DGlideManager.loadCircleImage(bean.getHeadPortrait(), item_user_img);
        TextView item_reply_tv = helper.getView(R.id.r_item_reply_tv);
        // An empty or null target nickname shows the content as it is; otherwise Html.fromHtml
        // renders the mention prefix in the font color, followed by the content.
        item_reply_tv.setText(TextUtils.isEmpty(bean.getToNickname()) ? bean.getContent() : Html.fromHtml("回复<font color='#FF8035'>@" + bean.getToNickname() + ":</font>" + bean.getContent()));
        helper.setText(R.id.r_item_time_tv, bean.getCreateTime());
        TextView dzTv = helper.getView(R.id.r_like_count_tv);
        ImageView like_img = helper.getView(R.id.r_like_img);
        helper.setText(R.id.r_like_count_tv, bean.getLikes() + "");
        // Both branches set the icon and the color, so a recycled row always matches its own like
        // state.
        if (bean.isHasLikes()) {
            like_img.setImageResource(R.drawable.gm_detail_has_dz_icon);
            dzTv.setTextColor(context.getResources().getColor(R.color.text_orange));
        } else {
            like_img.setImageResource(R.drawable.gm_detail_dz_icon);
            dzTv.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
    }

}
