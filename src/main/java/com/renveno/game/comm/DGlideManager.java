/*
 * Wraps image loading for views. Most methods build a Glide request on the application context,
 * add a placeholder, scaling, corners or blur, and load it into an ImageView or Target, while
 * LoadingGif uses Fresco on a SimpleDraweeView. Most URL-based methods return without loading when
 * the URL is null or empty, so the view keeps its current image. Requests are tied to the
 * application context, not to an Activity, so they are not cancelled when a screen's lifecycle
 * ends.
 */
package com.renveno.game.comm;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.comm.lib.app.BaseProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.glide.GlideApp;
import com.renveno.game.glide.GlideRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载封装
 */
public class DGlideManager {

    /**
     * Does nothing for a null view or an empty path; otherwise it sets a new controller that
     * starts animated images playing once loaded.
     */
    public static void LoadingGif(SimpleDraweeView simpleDraweeView, String path) {
        if (simpleDraweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = Uri.parse(path);
        simpleDraweeView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        //设置uri
                        .setAutoPlayAnimations(true)
                        //设置自动播放
                        .build());
    }

    /**
     * 清理缓存
     */
    public static void clearDiskCache() {
        // Glide requires this call to be made off the main thread.
        Glide.get(BaseProvider.getAppContext()).clearDiskCache();
    }


    /**
     * 加载高斯模糊图片
     */
    public static void loadBlurImage(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        // Crops to fill the view first, then blurs with radius 25 after scaling the image down by
        // a factor of 3.
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .transform(new CenterCrop(), new BlurTransformation(25, 3))
                .into(imageView);
    }

    /**
     * Shrinks the image to fit inside the view when it is larger and never enlarges it; the
     * optional form skips the transformation for types Glide cannot transform instead of failing.
     */
    public static void loadCenterInsideImage(String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterInside()
                .placeholder(R.drawable.bg_placeholder)
                .into(iv);
    }

    /**
     * Crops to a circle; the given placeholder shows while loading.
     */
    public static void loadCircleImage(String url, @DrawableRes int placeholder, ImageView iv) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .placeholder(placeholder)
                .circleCrop()
                .into(iv);
    }

    public static void loadCircleImage(String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder_circle)
                .circleCrop()
                .into(iv);
    }

    /**
     * Skips both the memory and the disk cache, so every call fetches the image again.
     */
    public static void loadImage(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    /**
     * A placeholderRes of -1 picks the default placeholder. Disallowing hardware bitmaps keeps the
     * result a software bitmap whose pixels can be read or drawn on a software canvas.
     */
    public static void loadImage(String url, final ImageView imageView, int placeholderRes) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .optionalCenterCrop()
                .placeholder(placeholderRes == -1 ? R.drawable.bg_placeholder : placeholderRes)
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Caches both the source data and the transformed result on disk, and shows no placeholder.
     */
    public static void loadImage2(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Applies no transformation, so scaling is left to the ImageView's scale type.
     */
    public static void loadImageFitXY(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Same load delivered to a custom Target, which receives the result in place of a view.
     */
    public static void loadImageFitXY(String url, final Target target) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .disallowHardwareConfig()
                .into(target);
    }

    public static void loadImageFitXYWithPH(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder)
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Decodes as a Bitmap, so the Target receives a Bitmap, not a Drawable.
     */
    public static void loadImageTarget(String url, Target into) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).asBitmap()
                .load(url)
                .disallowHardwareConfig()
                .into(into);
    }

    /**
     * @param iv            目标imageview
     * @param errorImageRes 错误时的image
     */
    public static void loadImageWithErrorRes(String url, ImageView iv, int errorImageRes) {
        // The placeholder shows while loading, and errorImageRes replaces it if the load fails.
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder)
                .error(errorImageRes)
                .into(iv);
    }


    /**
     * Loads the path with no transformation and no placeholder.
     */
    public static void loadLocalImage(String path, final ImageView imageView) {
        GlideApp.with(BaseProvider.getAppContext()).load(path).disallowHardwareConfig().into(imageView);
    }

    public static void loadLocalImage(String path, final ImageView imageView, @DrawableRes int placeholderRes) {
        GlideApp.with(BaseProvider.getAppContext())
                .load(path)
                .placeholder(placeholderRes)
                .disallowHardwareConfig()
                .into(imageView);
    }

    public static void loadLocalImageCenterCrop(String path, final ImageView imageView) {
        GlideApp.with(BaseProvider.getAppContext()).load(path).disallowHardwareConfig().optionalCenterCrop().into(imageView);
    }


    /**
     * Takes a File instead of a path string.
     */
    public static void loadLocalImageWithPH(File path, final ImageView imageView) {
        GlideApp.with(BaseProvider.getAppContext())
                .load(path)
                .placeholder(R.drawable.bg_placeholder)
                .disallowHardwareConfig()
                .into(imageView);
    }

    public static void loadNoShearImage(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url).placeholder(R.drawable.bg_placeholder).into(imageView);
    }

    /**
     * Fits the whole image inside the view, with a black rectangle as placeholder.
     */
    public static void loadPreviewImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalFitCenter()
                .placeholder(R.drawable.bg_rect_black)
                .into(imageView);
    }

    /**
     * 加载四角圆角图片
     */
    public static void loadRoundImage(String url, ImageView imageView) {
        // Rounds all four corners by 30 pixels, through Glide directly instead of the generated
        // GlideApp.
        Glide.with(BaseProvider.getAppContext())
                .load(url)
                .transform(new GranularRoundedCorners(30, 30, 30, 30))
                .into(imageView);
    }

    /**
     * Radii are given as top-left, top-right, bottom-right, bottom-left, so only the top corners
     * are rounded.
     */
    public static void loadRoundImage2(String url, ImageView imageView) {
        Glide.with(BaseProvider.getAppContext())
                .load(url)
                .transform(new GranularRoundedCorners(30, 30, 0, 0))
                .into(imageView);
    }

    public static void loadRoundImageFromUrl(String url, int dp, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideRequest<Drawable> load;
        // URLs containing gif or Gif keep the default cache strategy; any other URL caches only
        // the decoded, transformed result on disk.
        if (url.contains("gif") || url.contains("Gif")) {
            load = GlideApp.with(BaseProvider.getAppContext()).load(url);
        } else {
            load = GlideApp.with(BaseProvider.getAppContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        // Converts dp to pixels, rounded to nearest: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        int px = (int) (dp * BaseProvider.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
        // The crop fills the view before the corners are cut, with zero margin.
        load.transform(new CenterCrop(), new RoundedCornersTransformation(px, 0)).into(imageView);
    }

    /**
     * radius is in pixels here, while loadRoundImageFromUrl takes dp and converts them.
     */
    public static void loadRoundedImage(String url, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .placeholder(R.drawable.bg_placeholder)
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0))
                .into(imageView);
    }

    public static void loadTopRoundedImage(String url, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        // Two single-corner transformations, applied in turn, round the top-left and then the
        // top-right corner and leave the bottom corners square.
        RoundedCornersTransformation top = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation bottom = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), top, bottom);
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder).transform(multi).into(imageView);
    }

    public static void loadVideoFrameWithGlide(String videoPath, ImageView imageView, long frameTimeMicros, int rotate) {
        if (TextUtils.isEmpty(videoPath)) return;
        // Picks the video frame at frameTimeMicros microseconds.
        BaseRequestOptions of = RequestOptions.frameOf(frameTimeMicros);
        of.set(VideoDecoder.FRAME_OPTION, 3);
        of.transform(new BitmapTransformation() {
            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap originSrcBitmap, int outWidth, int outHeight) {
                // Returns the frame unchanged; this transformation only adds its own cache key.
                return originSrcBitmap;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // Cache key bytes are the package name plus RotateTransform; an encoding
                    // failure is only printed.
                    messageDigest.update((BaseProvider.getAppContext().getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Rotates the frame by rotate degrees through Glide's Rotate transformation.
        of.apply(RequestOptions.bitmapTransform(new Rotate(rotate)));
        // The placeholder shows while the frame is extracted.
        GlideApp.with(BaseProvider.getAppContext()).load(videoPath).placeholder(R.drawable.bg_placeholder).apply(of).into(imageView);
    }
}
