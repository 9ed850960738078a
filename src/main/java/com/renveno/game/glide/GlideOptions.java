/*
 * Typed subclass of Glide's RequestOptions. Each static ...Of factory starts a fresh GlideOptions
 * and applies one setting, so every call returns a new object the caller may freely change. Six
 * parameterless factories instead return a shared instance that is built once and marked with
 * autoClone. Each instance override casts the superclass result back to GlideOptions, which keeps
 * chained calls typed as GlideOptions. The cast holds because RequestOptions returns either this
 * or a clone, and cloning keeps the runtime class.
 */
package com.renveno.game.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * These six lazily built shared instances, one per parameterless factory, are each autoCloned
     * so that callers' changes land on a copy.
     */
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions centerCropTransform2;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions noTransformation4;
    private static GlideOptions noAnimation5;

    /**
     * @see RequestOptions#sizeMultiplier(float)
     */
    public static GlideOptions sizeMultiplierOf(float value) {
        // A multiplier of 0.5 loads at half the target size; a 200×100 view gets a 100×50 image.
        return new GlideOptions().sizeMultiplier(value);
    }

    /**
     * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy value) {
        return new GlideOptions().diskCacheStrategy(value);
    }

    /**
     * @see RequestOptions#priority(Priority)
     */
    public static GlideOptions priorityOf(Priority value) {
        return new GlideOptions().priority(value);
    }

    /**
     * @see RequestOptions#placeholder(Drawable)
     */
    public static GlideOptions placeholderOf(Drawable value) {
        return new GlideOptions().placeholder(value);
    }

    /**
     * @see RequestOptions#placeholder(int)
     */
    public static GlideOptions placeholderOf(int value) {
        // value is a drawable resource id shown while the load runs.
        return new GlideOptions().placeholder(value);
    }

    /**
     * @see RequestOptions#error(Drawable)
     */
    public static GlideOptions errorOf(Drawable value) {
        return new GlideOptions().error(value);
    }

    /**
     * @see RequestOptions#error(int)
     */
    public static GlideOptions errorOf(int value) {
        // Resource id shown when the load fails.
        return new GlideOptions().error(value);
    }

    /**
     * @see RequestOptions#skipMemoryCache(boolean)
     */
    public static GlideOptions skipMemoryCacheOf(boolean value) {
        // true skips the memory cache for this load; the disk cache is unaffected.
        return new GlideOptions().skipMemoryCache(value);
    }

    /**
     * @see RequestOptions#override(int,int)
     */
    public static GlideOptions overrideOf(int width, int height) {
        // Fixes the decoded size at width × height instead of the target view's size.
        return new GlideOptions().override(width, height);
    }

    /**
     * @see RequestOptions#override(int)
     */
    public static GlideOptions overrideOf(int value) {
        // Square override: value is used for both sides, so 300 means 300×300.
        return new GlideOptions().override(value);
    }

    /**
     * @see RequestOptions#signature(Key)
     */
    public static GlideOptions signatureOf(Key value) {
        // The key is mixed into the cache key, so changing it forces a fresh load of the same
        // model.
        return new GlideOptions().signature(value);
    }

    /**
     * @see RequestOptions#timeout(int)
     */
    public static GlideOptions timeoutOf(int value) {
        // Value in milliseconds.
        return new GlideOptions().timeout(value);
    }

    /**
     * @see RequestOptions#encodeQuality(int)
     */
    public static GlideOptions encodeQualityOf(int value) {
        // Quality from 0 to 100, used when bitmaps are encoded for the disk cache.
        return new GlideOptions().encodeQuality(value);
    }

    /**
     * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
     */
    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat value) {
        // Compression format for bitmaps written to the disk cache.
        return new GlideOptions().encodeFormat(value);
    }

    /**
     * @see RequestOptions#frame(long)
     */
    public static GlideOptions frameOf(long value) {
        // Frame time in microseconds, used when decoding a still frame from a video.
        return new GlideOptions().frame(value);
    }

    /**
     * @see RequestOptions#format(DecodeFormat)
     */
    public static GlideOptions formatOf(DecodeFormat value) {
        // Preferred bitmap config; PREFER_RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
        return new GlideOptions().format(value);
    }

    /**
     * @see RequestOptions#downsample(DownsampleStrategy)
     */
    public static GlideOptions downsampleOf(DownsampleStrategy value) {
        // Controls how the source is scaled down to the requested size.
        return new GlideOptions().downsample(value);
    }

    /**
     * @see RequestOptions#set(Option,Object)
     */
    public static <T> GlideOptions option(Option<T> option, T value) {
        // Sets an arbitrary typed Option, for settings that have no dedicated factory.
        return new GlideOptions().set(option, value);
    }

    /**
     * @see RequestOptions#decode(Class)
     */
    public static GlideOptions decodeTypeOf(Class<?> value) {
        // Restricts decoding to the given resource class.
        return new GlideOptions().decode(value);
    }

    /**
     * @see RequestOptions#centerCrop()
     */
    public static GlideOptions centerCropTransform() {
        if (centerCropTransform2 == null) {
            // Built once and autoCloned, so chaining more options onto it yields a copy instead of
            // altering the shared instance. centerCrop scales a 400×200 image into a 100×100
            // target as 200×100, then keeps the centre 100×100.
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }

    /**
     * @see RequestOptions#centerInside()
     */
    public static GlideOptions centerInsideTransform() {
        // centerInside only shrinks: a 50×50 image in a 100×100 target stays 50×50, unlike with
        // fitCenter.
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideTransform1;
    }

    /**
     * @see RequestOptions#circleCrop()
     */
    public static GlideOptions circleCropTransform() {
        // Crops to a circle inside a square whose side is the image's shorter side; pixels outside
        // the circle become transparent.
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropTransform3;
    }

    /**
     * @see RequestOptions#fitCenter()
     */
    public static GlideOptions fitCenterTransform() {
        // fitCenter keeps the aspect ratio and fits inside the target: 400×200 into 100×100 gives
        // 100×50.
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    /**
     * @see RequestOptions#dontTransform()
     */
    public static GlideOptions noTransformation() {
        // dontTransform also stops transformations that would otherwise follow from the target
        // ImageView's scale type.
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    /**
     * @see RequestOptions#transform(Transformation)
     */
    public static GlideOptions bitmapTransform(Transformation<Bitmap> value) {
        // Replaces any earlier transformation with this one.
        return new GlideOptions().transform(value);
    }

    /**
     * @see RequestOptions#dontAnimate()
     */
    public static GlideOptions noAnimation() {
        // dontAnimate also makes GIFs decode as still images.
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimation5;
    }

    /**
     * Merges another option set into this one; fields that options sets override the values here.
     */
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * autoClone locks this object, and from then on each mutating call works on a clone instead.
     */
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * Object.clone keeps the runtime class, so the result is a GlideOptions and the cast succeeds.
     */
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> value) {
        return (GlideOptions) super.decode(value);
    }

    /**
     * Keeps decoded bitmaps out of Bitmap.Config.HARDWARE.
     */
    @Override
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideOptions) super.diskCacheStrategy(value);
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy value) {
        return (GlideOptions) super.downsample(value);
    }

    @Override
    public GlideOptions encodeFormat(Bitmap.CompressFormat value) {
        return (GlideOptions) super.encodeFormat(value);
    }

    @Override
    public GlideOptions encodeQuality(int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    public GlideOptions error(int value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    public GlideOptions error(Drawable value) {
        return (GlideOptions) super.error(value);
    }

    /**
     * Shown when the model is null, not when a load fails.
     */
    @Override
    public GlideOptions fallback(int value) {
        return (GlideOptions) super.fallback(value);
    }

    @Override
    public GlideOptions fallback(Drawable value) {
        return (GlideOptions) super.fallback(value);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public GlideOptions format(DecodeFormat value) {
        return (GlideOptions) super.format(value);
    }

    @Override
    public GlideOptions frame(long value) {
        return (GlideOptions) super.frame(value);
    }

    /**
     * Once an object is locked without autoClone, any further change throws IllegalStateException.
     */
    @Override
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * true makes the load fail instead of fetching from the source when nothing is cached.
     */
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean value) {
        return (GlideOptions) super.onlyRetrieveFromCache(value);
    }

    /**
     * Optional variants skip resource types the transform does not support, while the non-optional
     * forms fail on them.
     */
    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    public <Y> GlideOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public GlideOptions override(int value) {
        return (GlideOptions) super.override(value);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    public GlideOptions placeholder(Drawable value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    public GlideOptions priority(Priority value) {
        return (GlideOptions) super.priority(value);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key value) {
        return (GlideOptions) super.signature(value);
    }

    /**
     * Value must lie between 0 and 1; Glide throws IllegalArgumentException outside that range.
     */
    @Override
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean value) {
        return (GlideOptions) super.skipMemoryCache(value);
    }

    /**
     * Theme used to resolve drawable resource ids such as placeholders.
     */
    @Override
    public GlideOptions theme(Resources.Theme value) {
        return (GlideOptions) super.theme(value);
    }

    @Override
    public GlideOptions timeout(int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Applies the transformation only to results of resourceClass.
     */
    @Override
    public <Y> GlideOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
        // The deprecated name has the same effect as transform with the same arguments.
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * Runs animated resources on Glide's animation thread pool.
     */
    @Override
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions) super.useAnimationPool(value);
    }

    /**
     * Uses an unbounded source-generator pool for this load instead of the default pool.
     */
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }
}
