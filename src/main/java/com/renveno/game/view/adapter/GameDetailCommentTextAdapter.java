/*
 * Binds each reply as one styled line of the form "name:content", or "name:回复:@target:content"
 * when the reply has a target. The author name and its colon are coloured with text_orange, and in
 * a targeted reply the part from the second colon through the target name is coloured too.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameCommentResponse;

import java.util.List;

public class GameDetailCommentTextAdapter extends BaseQuickAdapter<GameCommentResponse.ReplyListBean, BaseViewHolder> {
    /**
     * One builder is shared by all rows of this adapter and refilled on each bind, so its content
     * is only valid for the row just bound.
     */
    private SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    private Context context;

    public GameDetailCommentTextAdapter(int layoutResId, List<GameCommentResponse.ReplyListBean> data) {
        super(layoutResId, data);
    }

    public GameDetailCommentTextAdapter(Context context, int layoutResId, List<GameCommentResponse.ReplyListBean> data) {
        this(layoutResId,data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameCommentResponse.ReplyListBean item) {
        //依次获取数据
        String returnName = item.getNickname();
        String returnContent = item.getContent();
        String toName = item.getToNickname();

        spannableStringBuilder.clear();//字符串清空,不然滑动错乱
        //判断回复是否为空
        if (TextUtils.isEmpty(item.getToNickname())) {
            //直接拼接值
            spannableStringBuilder.append(returnName).append(":").append(returnContent);
            // The span covers indices 0 to name length + 1 (end exclusive), which is the name plus
            // its colon.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_orange)), 0, returnName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.append(returnName).append(":").append("回复:@").append(toName).append(":").append(returnContent);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_orange)), 0, returnName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: name "Al" and target "Bo" give "Al:回复:@Bo:...". The span runs from 5 to 2 +
            // 4 + 2 + 1 = 9 (end exclusive), covering ":@Bo".
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_orange)), returnName.length() + 3, returnName.length() + 4 + toName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //显示在设配器
        helper.setText(R.id.item_reply_content_tv, spannableStringBuilder);

    }
}
