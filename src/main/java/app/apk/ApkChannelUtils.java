/*
 * Reads the app's channel string from its installed APK file. getChannel takes the APK path from
 * the Context's ApplicationInfo and passes it to getChannelFromPath. That method first reads the
 * APK comment through ApkCommentReader and uses FileChannelReader only when no comment object
 * comes back.
 */
package app.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.sdk.apk.comment.ApkComment;
import app.sdk.apk.comment.ApkCommentReader;
import app.sdk.apk.meta.FileChannelReader;

import java.io.File;

/**
 * APK信息读取类
 */
public class ApkChannelUtils {

    public static String getChannel(Context context) {
        String path = getApkPath(context);
        if (!TextUtils.isEmpty(path)) {
            return getChannelFromPath(path);
        }
        return null;
    }

    public static String getChannelFromPath(String path) {
        File apkFile = new File(path);
        // 判断是否在注释区添加了渠道信息
        ApkComment apkComment = ApkCommentReader.read(apkFile);
        if (apkComment != null) {
            return apkComment.getChannel();
        }
        // 找不到时,再尝试从文件中读取渠道信息
        String channel = FileChannelReader.read(apkFile);
        return channel;
    }

    public static String getApkPath(Context context) {
        // Returns null both for a null context and when reading sourceDir throws, and getChannel
        // treats either as no channel.
        if(context==null)return null;
        String path = null;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            path = ai.sourceDir;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
