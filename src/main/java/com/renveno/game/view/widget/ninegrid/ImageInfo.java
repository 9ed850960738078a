package com.renveno.game.view.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture of a grid or preview: the small image shown in the grid and the big one shown in
 * the preview (the same URL when only one is known). Serializable so that a list of them can be
 * handed to ImagePreviewActivity.
 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;

    public ImageInfo() {
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    /** The big image, or the thumbnail when no big image is set. */
    public String getPreviewUrl() {
        return bigImageUrl != null && !bigImageUrl.isEmpty() ? bigImageUrl : thumbnailUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{thumbnailUrl='" + thumbnailUrl + "', bigImageUrl='" + bigImageUrl + "'}";
    }
}
