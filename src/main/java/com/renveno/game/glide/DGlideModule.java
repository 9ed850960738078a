/*
 * Configures Glide app-wide. It sets a 250 MB disk cache named by cacheDir, placed in
 * external-preferred or internal cache storage depending on storage state. It turns off scanning
 * the manifest for modules and routes network image loads through OkHttp. clearMemoryCache is a
 * static helper that frees Glide's in-memory caches.
 */
package com.renveno.game.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;


import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * @description: Glide全局配置
 */

public class DGlideModule extends AppGlideModule {

    /**
     * Subdirectory name for the disk cache; it is read when applyOptions runs, so changing it
     * after Glide initialises has no effect.
     */
    public String cacheDir = "imgscache";

    /**
     * Glide requires this call on the main thread.
     */
    public static void clearMemoryCache(Context context) {
        GlideApp.get(context).clearMemory();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // External-preferred storage is chosen when external storage is mounted or built in; only
        // removable, unmounted storage falls back to the internal cache. 262144000 bytes is 250 ×
        // 1024 × 1024.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, cacheDir, 262144000)); // 250 MB
        } else {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, cacheDir, 262144000)); // 250 MB
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False tells Glide not to scan AndroidManifest.xml for legacy GlideModule entries.
        return false;
    }

    /**
     * replace swaps out Glide's default URL loader rather than adding a second one; the client
     * here is a plain OkHttpClient with library defaults.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Load images through the app's OkHttp-based loader
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }
}
