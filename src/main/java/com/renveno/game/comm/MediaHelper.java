/*
 * Static wrappers that start Biscuit image compression and EasyPhotos camera and album screens.
 * Each Activity overload and its Fragment twin set up the same builder. The pickers use
 * GlideEngine for loading and the FileProvider authority from ProviderUtils, and results come back
 * through the request code passed to start.
 */
package com.renveno.game.comm;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renveno.game.glide.GlideEngine;
import com.renveno.game.utils.ProviderUtils;

import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressListener;
import com.huantansheng.easyphotos.EasyPhotos;

import java.util.List;

/**
 * 媒体帮助类
 */
public class MediaHelper {

    /**
     * Compression runs asynchronously and keeps the original file names. Files below the 100
     * threshold are skipped, and results arrive through the listener.
     */
    public static void biscuitPhotos(Context context, List<String> list, CompressListener compressListener) {
        Biscuit.with(context)
                .path(list)
                .originalName(true)
                .listener(compressListener)
                .ignoreLessThan(100L)
                .build()
                .asyncCompress();
    }

    /**
     * 调用相机
     */
    public static void launchCamera(Activity activity, int requestCode) {
        // The FileProvider authority lets the camera write its output to a content URI this app
        // can share.
        EasyPhotos.createCamera(activity, false).setFileProviderAuthority(ProviderUtils.getPermissionFileProvider()).start(requestCode);
    }

    /**
     * 调用相机
     */
    public static void launchCamera(Fragment fragment, int requestCode) {
        EasyPhotos.createCamera(fragment, false).setFileProviderAuthority(ProviderUtils.getPermissionFileProvider()).start(requestCode);
    }

    /**
     * 选择单张图片
     */
    public static void chooseSinglePhoto(Activity activity, int requestCode) {
        // No count is set here, so how many items can be chosen is left to the library's default.
        EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(ProviderUtils.getPermissionFileProvider())
                .start(requestCode);
    }

    /**
     * 选择单张图片
     */
    public static void chooseSinglePhoto(Fragment fragment, int requestCode) {
        EasyPhotos.createAlbum(fragment, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(ProviderUtils.getPermissionFileProvider())
                .start(requestCode);
    }

    /**
     * 选择多张图片
     */
    public static void chooseMultiPhoto(Activity activity, int maxCount, int requestCode) {
        // maxCount is passed straight to setCount, and the value is not checked.
        EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(ProviderUtils.getPermissionFileProvider())
                .setCount(maxCount)
                .start(requestCode);
    }

    /**
     * 选择多张图片
     */
    public static void chooseMultiPhoto(Fragment fragment, int maxCount, int requestCode) {
        EasyPhotos.createAlbum(fragment, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(ProviderUtils.getPermissionFileProvider())
                .setCount(maxCount)
                .start(requestCode);
    }

    /**
     * 选择视频
     */
    public static void chooseVideo(Activity activity, int maxCount, int requestCode) {
        // This differs from chooseMultiPhoto only in calling setPictureCount instead of setCount.
        EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(ProviderUtils.getPermissionFileProvider())
                .setPictureCount(maxCount)
                .start(requestCode);
    }

    /**
     * 选择视频
     */
    public static void chooseVideo(Fragment fragment, int maxCount, int requestCode) {
        EasyPhotos.createAlbum(fragment, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(ProviderUtils.getPermissionFileProvider())
                .setPictureCount(maxCount)
                .start(requestCode);
    }
}
