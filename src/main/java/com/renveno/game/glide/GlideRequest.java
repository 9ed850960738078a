/*
 * Narrows the return type of the RequestBuilder methods the app chains to GlideRequest, so a chain
 * such as load then placeholder then circleCrop stays typed as GlideRequest. Each override just
 * calls super and casts. The cast holds because Glide's option methods return the builder itself,
 * or a clone of it when auto-clone is on, and either has this runtime class.
 */
package com.renveno.game.glide;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

/**
 * The app's RequestBuilder, in the form Glide's annotation processor gives it for GlideApp: the
 * options the app chains keep the GlideRequest type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package creates one; GlideRequests.as is where it is
     * made.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The cast is unchecked but cannot fail. The returned builder keeps the GlideRequest
        // class, as explained for the class.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * Varargs of a generic type; the array is handed on to Glide unchanged.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<android.graphics.Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into this builder, so options built elsewhere can be applied
        // without losing the GlideRequest type.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(String string) {
        // The three load overloads differ only in the model type they pass to Glide; each returns
        // the same builder for further chaining.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(Object o) {
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> clone() {
        // RequestBuilder.clone copies through Object.clone, so the copy keeps the GlideRequest
        // class and the cast holds.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
