package com.renveno.game.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.renveno.game.glide.https.OkHttpUrlLoader;


import f.g.a.p.p.b0.f_2;
import f.g.a.p.p.b0.g_2;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * @description: Glide全局配置
 */

public class DGlideModule extends AppGlideModule {

    /**
     * Read only when applyOptions runs, so a change after Glide initializes has no effect.
     */
    public String cacheDir = "imgscache";

    public static void clearMemoryCache(Context context) {
        GlideApp.get(context).c();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Both branches use the same directory name and a cap of 250 × 1024 × 1024 = 262,144,000
        // bytes. Only the cache class differs by storage state.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            builder.b(new f_2(context, cacheDir, 262144000)); // 250 MB
        } else {
            builder.b(new g_2(context, cacheDir, 262144000)); // 250 MB
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Modules declared in AndroidManifest are not loaded.
        return false;
    }

    /**
     * Images use a plain OkHttpClient, so the timeouts, proxy, DNS and interceptors from
     * ApiServiceFactory do not apply to them.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Load images through the app's OkHttp-based loader
        registry.r(f.g.a.p.q.g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }
}
