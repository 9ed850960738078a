/*
 * Adapts the EasyPhotos image-loading interface to Glide and keeps one lazily created shared
 * instance. Each load starts from Glide.with(context). Loads into a view are asynchronous, while
 * getCacheBitmap blocks until a bitmap is ready. Photo and animated-GIF loads fade in with a
 * cross-fade.
 */
package com.renveno.game.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Implements ImageEngine by routing each image load through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Set once by getInstance; the lock is taken only while it is still null.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The inner null test stops two threads that both passed the outer test from creating two
     * engines.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Requests a bitmap sized for maxWidth × maxHeight. get() blocks the calling thread until the
     * load finishes and throws if it fails, so call it off the main thread.
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(maxWidth, maxHeight)
                .get();
    }

    /**
     * asGif makes the load fail if the source is not a GIF.
     */
    @Override
    public void loadGif(Context context, Uri url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * asBitmap decodes only the first frame, so an animated GIF shows as a still image.
     */
    @Override
    public void loadGifAsBitmap(Context context, Uri url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    /**
     * Without asBitmap or asGif, Glide picks the drawable type itself, so animated GIFs still
     * animate here.
     */
    @Override
    public void loadPhoto(Context context, Uri url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
