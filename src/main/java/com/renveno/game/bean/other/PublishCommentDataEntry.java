/*
 * Defines two item type tags for comment-publishing list entries and passes either a bare type, or
 * a data object with its type, up to MultiDataEntry.
 */
package com.renveno.game.bean.other;

public class PublishCommentDataEntry<T> extends com.renveno.game.bean.other.MultiDataEntry {
    public static final int ITEM_FINAL_IMAGE = 6;
    public static final int ITEM_PICKER_IMG = 7;

    public PublishCommentDataEntry(int itemType) {
        super(itemType);
    }

    public PublishCommentDataEntry(Object data, int itemType) {
        super(data, itemType);
    }
}
