/*
 * Multi-type adapter for the comment-publishing list: view type 6 inflates publish_item_final and
 * type 7 inflates publish_item_img, and convert dispatches on the holder's view type. Type 7 rows
 * show a local image taken from the item's data and report delete taps. Type 6 rows get no
 * per-item binding.
 */
package com.renveno.game.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.bean.other.PublishCommentDataEntry;
import com.renveno.game.comm.DGlideManager;

import java.util.List;

/**
 * 发布评论的adapter
 */
public class PublishCommentRecyclerAdapter extends BaseMultiItemQuickAdapter<PublishCommentDataEntry, BaseViewHolder> {

    private Context context;

    /**
     * Both constructors register the same two type-to-layout pairs, so each entry's item type must
     * be 6 or 7 to match one of them.
     */
    public PublishCommentRecyclerAdapter(List<PublishCommentDataEntry> data) {
        super(data);
        addItemType(6,R.layout.publish_item_final);
        addItemType(7,R.layout.publish_item_img);
    }

    public PublishCommentRecyclerAdapter(Context context, List<PublishCommentDataEntry> data) {
        super(data);
        this.context = context;
        addItemType(6,R.layout.publish_item_final);
        addItemType(7,R.layout.publish_item_img);
    }

    @Override
    public void convert(BaseViewHolder helper, PublishCommentDataEntry item) {
        switch (helper.getItemViewType()){
            case 6: {
                handleFinalViewEvent(helper, item);
            }
            break;
            case 7: {
                handleItem(helper, item);
            }
            break;
            default:break;
        }
    }

    private void handleFinalViewEvent(BaseViewHolder helper,PublishCommentDataEntry item){

    }

    private void handleItem(BaseViewHolder helper,PublishCommentDataEntry item) {
        // Delete taps reach the host through the adapter's child-click listener.
        helper.addOnClickListener(R.id.pc_item_delete_img);
        // The item's data must be a String path; any other type fails this cast with
        // ClassCastException.
        DGlideManager.loadLocalImage((String) item.getData(),helper.getView(R.id.pc_local_img));
    }
}
