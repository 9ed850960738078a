package com.comm.lib.utils;

import android.content.Context;
import android.os.Environment;

import com.comm.lib.app.BaseProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's folders and files: under the app's external files folder when there is one, else
 * under its internal one.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The path of the app's folder dir, made when missing.
     */
    public static String getFilePath(Context context, String dir) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File folder = new File(root, dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Deletes everything inside the folder (the folder itself stays); a file is deleted.
     */
    public static void deleteAllFiles(File root) {
        if (root == null || !root.exists()) {
            return;
        }
        if (root.isFile()) {
            root.delete();
            return;
        }
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    /**
     * The app's cache folder.
     */
    public static File getCacheDir(Context context) {
        File cache = context.getExternalCacheDir();
        return cache != null ? cache : context.getCacheDir();
    }

    /**
     * A new, time-stamped image file name.
     */
    public static String generateImageName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }

    /**
     * A new empty image file in the app's pictures folder, for the camera to write.
     */
    public static File createImageFile() throws IOException {
        Context context = BaseProvider.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, generateImageName());
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * The file an app update is downloaded to.
     */
    public static File createUpdateFile(Context context) {
        return new File(getFilePath(context, "update"), "update.apk");
    }
}
