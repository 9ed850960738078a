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

import f.g.a.k_2;
import f.g.a.p.h_2;
import f.g.a.p.p.a0.e_2;
import f.g.a.p.p.j_2;
import f.g.a.p.r.d.a0;
import f.g.a.p.r.d.e0;
import f.g.a.p.r.d.f_2;
import f.g.a.p.r.d.i_2;
import f.g.a.p.r.d.s;
import f.g.a.t.a_2;
import f.l.g.b.a.c_2;

import java.io.File;
import java.security.MessageDigest;

import k.a.a.a.b_2;

/**
 * 图片加载封装
 */
public class DGlideManager {

    public static void LoadingGif(SimpleDraweeView simpleDraweeView, String path) {
        // Returns silently on a null view or empty path, leaving whatever the view showed before.
        if (simpleDraweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = Uri.parse(path);
        simpleDraweeView.setController(
                c_2.e()
                        .b(uri)
                        //设置uri
                        .z(true)
                        //设置自动播放
                        .a());
    }

    /**
     * 清理缓存
     */
    public static void clearDiskCache() {
        f.g.a.c_2.e(BaseProvider.getAppContext()).b();
    }


    /**
     * 加载高斯模糊图片
     */
    public static void loadBlurImage(String url, final ImageView imageView) {
        // An empty url returns early without setting a placeholder. Every loader here binds to the
        // application context rather than the view's, so loads are not cancelled with an activity
        // or fragment lifecycle.
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .transform(new i_2(), new b_2(25, 3))
                .into(imageView);
    }

    public static void loadCenterInsideImage(String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterInside()
                .placeholder(R.drawable.bg_placeholder)
                .into(iv);
    }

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

    public static void loadImage(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        // Skips the memory cache, so each call decodes the image again.
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(j_2.b)
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    /**
     * A placeholderRes of -1 selects the default placeholder.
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

    public static void loadImage2(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .diskCacheStrategy(j_2.a)
                .into(imageView);
    }

    /**
     * No scale transform is set here, so the view's own scaleType decides the fit.
     */
    public static void loadImageFitXY(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .disallowHardwareConfig()
                .into(imageView);
    }

    public static void loadImageFitXY(String url, final f.g.a.t.l.j_2 target) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .disallowHardwareConfig()
                .into(target);
    }

    /**
     * Unlike loadImageFitXY, this one center-crops.
     */
    public static void loadImageFitXYWithPH(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder)
                .disallowHardwareConfig()
                .into(imageView);
    }

    public static void loadImageTarget(String url, f.g.a.t.l.j_2 into) {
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
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext())
                .load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder)
                .error(errorImageRes)
                .into(iv);
    }


    /**
     * None of the local loaders check the path; null or empty is passed straight to the loader.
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
        ((k_2)
                f.g.a.c_2.C(BaseProvider.getAppContext())
                        .load(url)
                        .transform(new s(30, 30, 30, 30))
        ).into(imageView);
    }

    /**
     * Same as loadRoundImage except that the last two arguments are 0 instead of 30. Neither
     * method checks the url for empty.
     */
    public static void loadRoundImage2(String url, ImageView imageView) {
        ((k_2)
                f.g.a.c_2.C(BaseProvider.getAppContext())
                        .load(url)
                        .transform(new s(30, 30, 0, 0))
        ).into(imageView);
    }

    public static void loadRoundImageFromUrl(String url, int dp, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideRequest<Drawable> load;
        // The check is case-sensitive: "gif" and "Gif" match, but "GIF" does not and takes the
        // branch with an explicit disk cache strategy.
        if (url.contains("gif") || url.contains("Gif")) {
            load = GlideApp.with(BaseProvider.getAppContext()).load(url);
        } else {
            load = GlideApp.with(BaseProvider.getAppContext()).load(url)
                    .diskCacheStrategy(j_2.d);
        }
        load.into(imageView);
    }

    public static void loadRoundedImage(String url, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .placeholder(R.drawable.bg_placeholder)
                .into(imageView);
    }

    public static void loadTopRoundedImage(String url, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url)) return;
        // Both corner transforms use the same radius with margin 0; only their corner differs.
        k.a.a.a.c_2 top = new k.a.a.a.c_2(radius, 0, k.a.a.a.c_2.b_2.TOP_LEFT);
        k.a.a.a.c_2 bottom = new k.a.a.a.c_2(radius, 0, k.a.a.a.c_2.b_2.TOP_RIGHT);
        h_2 multi = new h_2<>(new i_2(), top, bottom);
        GlideApp.with(BaseProvider.getAppContext()).load(url)
                .optionalCenterCrop()
                .placeholder(R.drawable.bg_placeholder).transform(multi).into(imageView);
    }

    public static void loadVideoFrameWithGlide(String videoPath, ImageView imageView, long frameTimeMicros, int rotate) {
        // An empty path returns early without a placeholder.
        if (TextUtils.isEmpty(videoPath)) return;
        a_2 of = f.g.a.t.h_2.frameOf(frameTimeMicros);
        of.set(e0.b, 3);
        of.transform(new f_2() {
            // This transform returns the bitmap unchanged; it only contributes its own disk cache
            // key.
            @Override
            public Bitmap transform(@NonNull e_2 pool, @NonNull Bitmap originSrcBitmap, int outWidth, int outHeight) {
                return originSrcBitmap;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                // getBytes with a charset name throws a checked UnsupportedEncodingException,
                // hence the catch. On failure, this transform adds nothing to the key.
                try {
                    messageDigest.update((BaseProvider.getAppContext().getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        of.apply(f.g.a.t.h_2.bitmapTransform(new a0(rotate)));
        GlideApp.with(BaseProvider.getAppContext()).load(videoPath).placeholder(R.drawable.bg_placeholder).apply(of).into(imageView);
    }
}
