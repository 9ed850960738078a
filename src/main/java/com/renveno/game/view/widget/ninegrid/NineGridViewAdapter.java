package com.renveno.game.view.widget.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a NineGridView. It makes the cell views and handles a tap on a cell; by default
 * the tap opens ImagePreviewActivity at that picture.
 */
public class NineGridViewAdapter {
    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<>() : imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfoList(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo == null ? new ArrayList<>() : imageInfo;
    }

    /** A new cell view, cropped to fill its square. */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** Called when the cell at index is tapped. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ImagePreviewActivity.enter(context, index, imageInfo);
    }
}
