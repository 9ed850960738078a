/*
 * Helpers for files on external storage: asking for the storage permissions, creating a directory,
 * checking that a path exists and writing a whole text file. writeData creates its directory
 * through makeRootDirectory and then overwrites the file. The permission request only opens the
 * system prompt and does not wait for the user's answer.
 */
package com.renveno.game.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * 外部存储上的简单文件操作
 */
public class FileoOperations {

    /**
     * The request code that comes back to onRequestPermissionsResult, so the caller can tell this
     * request apart from others.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 没有存储写权限时向用户申请 (结果由该Activity的onRequestPermissionsResult收到)
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only write permission is checked, but read and write are requested together.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 目录不存在时创建 (含上级目录)
     */
    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // The result of mkdirs is not checked; if the directory could not be made, it shows
            // later when writeData cannot open the file.
            file.mkdirs();
        }
    }

    public static boolean fileIsExists(String strFile) {
        // A null path gives false instead of reaching the File constructor.
        return strFile != null && new File(strFile).exists();
    }

    /**
     * 把content以UTF-8写入 dir/fileName (覆盖原内容), 目录不存在时先创建; 写入失败时返回false
     */
    public static boolean writeData(String dir, String fileName, String content) {
        makeRootDirectory(dir);
        File file = new File(dir, fileName);
        Writer writer = null;
        try {
            // append=false truncates any existing content, and the file is created if it is
            // missing.
            writer = new OutputStreamWriter(new FileOutputStream(file, false), Charset.forName("UTF-8"));
            // A null content writes an empty file.
            writer.write(content == null ? "" : content);
            writer.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Close runs whether or not the write succeeded; an error from close is ignored and
            // does not change the returned value.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
