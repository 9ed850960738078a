/*
 * A full-screen pager of pictures, started through enter with a list of ImageInfo and a start
 * index carried in the intent. onCreate reads them back, builds the black root with the pager and
 * a page counter, and opens at the chosen picture. Page changes keep currentItem up to date; it
 * drives the counter and is saved with the instance state, so a recreated screen opens at the same
 * page.
 */
package com.renveno.game.view.widget.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renveno.game.comm.DGlideManager;
import com.renveno.game.view.widget.ninegrid.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: the pictures side by side in a pager on black, opened at the given
 * one, with "n/total" under them. A tap on a picture or the back key closes it.
 */
public class ImagePreviewActivity extends Activity implements ViewPager.OnPageChangeListener {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    public ViewPager viewPager;
    public TextView indicator;
    public List<ImageInfo> imageInfo = new ArrayList<>();
    public int currentItem;

    /**
     * Opens the viewer on images at index (kept within the list). Does nothing without a context
     * or pictures.
     */
    public static void enter(Context context, int index, List<ImageInfo> images) {
        if (context == null || images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The list is copied into an ArrayList so the extra is Serializable whatever list type the
        // caller passed.
        intent.putExtra(IMAGE_INFO, new ArrayList<>(images));
        // The index is kept in range: 7 with five pictures opens the last one, and -1 opens the
        // first.
        intent.putExtra(CURRENT_ITEM, Math.max(0, Math.min(index, images.size() - 1)));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Serializable extra = getIntent().getSerializableExtra(IMAGE_INFO);
        if (extra instanceof List) {
            imageInfo = new ArrayList<>((List<ImageInfo>) extra);
        }
        // A saved page wins over the intent, so recreating the screen keeps the page the user
        // reached.
        currentItem = savedInstanceState != null
                ? savedInstanceState.getInt(CURRENT_ITEM, 0)
                : getIntent().getIntExtra(CURRENT_ITEM, 0);
        if (imageInfo.isEmpty()) {
            finish();
            return;
        }
        // The index is clamped again because the intent or saved state may carry any value.
        currentItem = Math.max(0, Math.min(currentItem, imageInfo.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        // The pager gets an id so its own view state can be saved and restored.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        viewPager.setAdapter(new ImagePreviewAdapter());
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentItem, false);
        // The counter is set here as well, since opening at a page is not a user page change.
        updateIndicator();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This value is read back in onCreate when the activity is recreated.
        outState.putInt(CURRENT_ITEM, currentItem);
    }

    /** Shows "2/5" for the second of five pictures; nothing for a single picture. */
    private void updateIndicator() {
        if (imageInfo.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText((currentItem + 1) + "/" + imageInfo.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentItem follows the pager so the counter and the saved state match the page shown.
        currentItem = position;
        updateIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** One ImageView per picture, fitted inside the screen. */
    private class ImagePreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageInfo.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches only its
            // own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The preview URL is the big image, or the thumbnail when no big image is set.
            DGlideManager.loadPreviewImage(imageInfo.get(position).getPreviewUrl(), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
