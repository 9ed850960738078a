package com.renveno.game.view.widget.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid: one picture alone is shown large (singleImageSize wide, at
 * singleImageRatio), four in two rows of two, any other count in rows of three. Pictures are drawn
 * by the app-wide ImageLoader (setImageLoader, done once at start-up); a tap goes to the adapter.
 */
public class NineGridView extends ViewGroup {
    private static ImageLoader mImageLoader;

    private int maxImageSize = 9;
    private int singleImageSize;
    private float singleImageRatio = 1.0f;
    private int gridSpacing;

    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    private final List<ImageView> imageViews = new ArrayList<>();
    private List<ImageInfo> mImageInfo = new ArrayList<>();
    private NineGridViewAdapter mAdapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gridSpacing = Math.round(3 * density);
        singleImageSize = Math.round(250 * density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (mImageInfo != null && mImageInfo.size() > 0) {
            if (mImageInfo.size() == 1) {
                gridWidth = singleImageSize > totalWidth ? totalWidth : singleImageSize;
                gridHeight = (int) (gridWidth / singleImageRatio);
                // A tall single picture would fill the screen, so it is kept to a square.
                if (gridHeight > singleImageSize) {
                    float ratio = singleImageSize * 1.0f / gridHeight;
                    gridWidth = (int) (gridWidth * ratio);
                    gridHeight = singleImageSize;
                }
            } else {
                // Cells are sized for three columns even when four pictures use two.
                gridWidth = gridHeight = (totalWidth - gridSpacing * 2) / 3;
            }
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageInfo == null) return;
        int childrenCount = Math.min(getChildCount(), mImageInfo.size());
        for (int i = 0; i < childrenCount; i++) {
            ImageView childrenView = (ImageView) getChildAt(i);
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            int left = (gridWidth + gridSpacing) * columnNum + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * rowNum + getPaddingTop();
            childrenView.layout(left, top, left + gridWidth, top + gridHeight);
        }
    }

    /** Shows the adapter's pictures (at most maxImageSize of them). */
    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter == null ? null : adapter.getImageInfo();
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            mImageInfo = new ArrayList<>();
            removeAllViews();
            return;
        }
        setVisibility(VISIBLE);

        int imageCount = Math.min(imageInfo.size(), maxImageSize);
        if (imageInfo.size() > maxImageSize) {
            imageInfo = imageInfo.subList(0, maxImageSize);
        }
        rowCount = imageCount / 3 + (imageCount % 3 == 0 ? 0 : 1);
        columnCount = 3;
        if (imageCount == 4) {
            rowCount = 2;
            columnCount = 2;
        } else if (imageCount < 3) {
            columnCount = imageCount;
            rowCount = 1;
        }

        // Cell views are reused between calls; only missing ones are made.
        removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            ImageView iv = getImageView(i);
            addView(iv, generateDefaultLayoutParams());
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), iv, imageInfo.get(i).getThumbnailUrl());
            }
        }
        mImageInfo = imageInfo;
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        ImageView imageView;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
                }
            });
            imageViews.add(imageView);
        }
        return imageView;
    }

    public int getMaxSize() {
        return maxImageSize;
    }

    public void setMaxSize(int maxSize) {
        maxImageSize = Math.max(1, maxSize);
    }

    public void setGridSpacing(int spacing) {
        gridSpacing = spacing;
        requestLayout();
    }

    public void setSingleImageSize(int maxImageSize) {
        singleImageSize = maxImageSize;
        requestLayout();
    }

    /** Width / height of a single picture. */
    public void setSingleImageRatio(float ratio) {
        if (ratio > 0) {
            singleImageRatio = ratio;
            requestLayout();
        }
    }

    /** Draws pictures for the grid and the preview; the app gives one at start-up. */
    public interface ImageLoader {
        /** Shows the picture at url in imageView. */
        void onDisplayImage(Context context, ImageView imageView, String url);

        /** The picture at url if the loader has it cached, else null. */
        Bitmap getCacheImage(String url);
    }
}
