/*
 * Binds each image URL of a comment into one thumbnail view in the comment image grid, loading it
 * with corner radius 0.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renveno.game.R;
import com.renveno.game.comm.DGlideManager;

import java.util.List;

public class GameDetailCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public GameDetailCommentImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public GameDetailCommentImageAdapter(Context context, int layoutResId, List<String> data) {
        this(layoutResId,data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        //加载图片
        ImageView imageView = helper.getView(R.id.item_small_img_view);
        DGlideManager.loadRoundedImage(item, 0, imageView);

    }
}
