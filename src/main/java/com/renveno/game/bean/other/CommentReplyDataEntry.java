/*
 * Entry type for the comment reply page. It fixes three item type codes on top of the generic
 * multi-type entry and keeps the data as Object, so each code's data class is not enforced.
 */
package com.renveno.game.bean.other;

/**
 * 评论回复页的一项: 0 评论头部 (GameCommentResponse), 1 回复列表 (List&lt;GameCommentResponse.ReplyListBean&gt;), 2 暂无回复
 */
public class CommentReplyDataEntry extends MultiDataEntry<Object> {
    public static final int ITEM_COMMENT = 0;
    public static final int ITEM_REPLY = 1;
    public static final int ITEM_NO_REPLY = 2;

    public CommentReplyDataEntry(int itemType) {
        super(itemType);
    }

    public CommentReplyDataEntry(Object data, int itemType) {
        super(data, itemType);
    }
}
