// Stand-in for Biscuit (com.seek.biscuit), which no registry here serves: only the members this app uses.
package com.seek.biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses image files on a background thread into JPEGs under the cache dir: each image is
 * decoded at the largest power-of-two reduction that keeps its longer side at least MAX_SIDE
 * (or whole when smaller), then written with Bitmap.compress at QUALITY.
 */
public class Biscuit {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private final Context context;
    private final List<String> paths;
    private final boolean originalName;
    private final CompressListener listener;
    private final long ignoreLessThan;

    private Biscuit(Builder b) {
        context = b.context.getApplicationContext() != null ? b.context.getApplicationContext() : b.context;
        paths = new ArrayList<>(b.paths);
        originalName = b.originalName;
        listener = b.listener;
        ignoreLessThan = b.ignoreLessThan;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void asyncCompress() {
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (String path : paths) {
                String out = compress(path);
                (out != null ? result.mSuccessPaths : result.mExceptionPaths).add(out != null ? out : path);
            }
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (result.mExceptionPaths.isEmpty()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onError(result);
                    }
                });
            }
        }, "Biscuit").start();
    }

    /** The compressed file's path, the source's own path when it is under ignoreLessThan KB, or null. */
    private String compress(String path) {
        File src = new File(path);
        if (!src.isFile()) {
            return null;
        }
        if (src.length() < ignoreLessThan * 1024) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "biscuit");
        dir.mkdirs();
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        name = (originalName ? (dot > 0 ? name.substring(0, dot) : name) : "IMG_" + System.nanoTime()) + ".jpg";
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (Exception e) {
            out.delete();
            return null;
        } finally {
            bitmap.recycle();
        }
        return out.getPath();
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private boolean originalName;
        private CompressListener listener;
        private long ignoreLessThan;

        Builder(Context context) {
            this.context = context;
        }

        public Builder path(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** true: a compressed file keeps its source's name (with .jpg); false: a new name. */
        public Builder originalName(boolean originalName) {
            this.originalName = originalName;
            return this;
        }

        public Builder listener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Images smaller than this many KB are left as they are. */
        public Builder ignoreLessThan(long kb) {
            this.ignoreLessThan = kb;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }
}
