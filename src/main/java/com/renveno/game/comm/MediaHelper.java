package com.renveno.game.comm;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renveno.game.glide.GlideEngine;
import com.renveno.game.utils.ProviderUtils;

import f.e0.a.a_2;
import f.e0.a.c_2;
import app.res.drawable.b_2;

import java.util.List;

/**
 * 媒体帮助类
 */
public class MediaHelper {

    /**
     * Returns nothing; the list and the listener are passed on as given, and 100L is passed
     * unchanged.
     */
    public static void biscuitPhotos(Context context, List<String> list, c_2 compressListener) {
        a_2.g(context)
                .e(list)
                .d(true)
                .c(compressListener)
                .b(100L)
                .a()
                .b();
    }

    /**
     * 调用相机
     */
    public static void launchCamera(Activity activity, int requestCode) {
        // The Activity and Fragment overloads build the same chain and differ only in the first
        // call.
        b_2.d(activity, false).j(ProviderUtils.getPermissionFileProvider()).n(requestCode);
    }

    /**
     * 调用相机
     */
    public static void launchCamera(Fragment fragment, int requestCode) {
        b_2.e(fragment, false).j(ProviderUtils.getPermissionFileProvider()).n(requestCode);
    }

    /**
     * 选择单张图片
     */
    public static void chooseSinglePhoto(Activity activity, int requestCode) {
        // The single and multiple photo pickers share this chain; the multiple variant only adds
        // the maxCount step.
        b_2.a(activity, true, false, GlideEngine.getInstance())
                .j(ProviderUtils.getPermissionFileProvider())
                .n(requestCode);
    }

    /**
     * 选择单张图片
     */
    public static void chooseSinglePhoto(Fragment fragment, int requestCode) {
        b_2.b(fragment, true, false, GlideEngine.getInstance())
                .j(ProviderUtils.getPermissionFileProvider())
                .n(requestCode);
    }

    /**
     * 选择多张图片
     */
    public static void chooseMultiPhoto(Activity activity, int maxCount, int requestCode) {
        b_2.a(activity, true, false, GlideEngine.getInstance())
                .j(ProviderUtils.getPermissionFileProvider())
                .i(maxCount)
                .n(requestCode);
    }

    /**
     * 选择多张图片
     */
    public static void chooseMultiPhoto(Fragment fragment, int maxCount, int requestCode) {
        b_2.b(fragment, true, false, GlideEngine.getInstance())
                .j(ProviderUtils.getPermissionFileProvider())
                .i(maxCount)
                .n(requestCode);
    }

    /**
     * 选择视频
     */
    public static void chooseVideo(Activity activity, int maxCount, int requestCode) {
        // Starts like the photo pickers, but maxCount goes through a different step than it does
        // for photos.
        b_2.a(activity, true, false, GlideEngine.getInstance())
                .j(ProviderUtils.getPermissionFileProvider())
                .m(maxCount)
                .n(requestCode);
    }

    /**
     * 选择视频
     */
    public static void chooseVideo(Fragment fragment, int maxCount, int requestCode) {
        b_2.b(fragment, true, false, GlideEngine.getInstance())
                .j(ProviderUtils.getPermissionFileProvider())
                .m(maxCount)
                .n(requestCode);
    }
}
