/*
 * Static helpers for APK files and storage: directory paths, recursive deletion with a filename
 * filter, readable byte sizes, SIM detection, package checks, and launching the system installer.
 * installApk is gated by the static installApk flag, which it clears on entry and which
 * InstallAppBroadcastReceiver sets again on package install. Before sending the install intent, it
 * writes the app channel into the APK and, if the file is absent, writes a device id text file
 * under CHANNEL_PATH. launchOrInstallApp opens an installed package, or else passes a file under
 * PARENT_PATH named after the package to installApk.
 */
package com.renveno.game.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.renveno.game.comm.ChannelHelper;

import com.orhanobut.logger.Logger;
import com.meituan.android.walle.ChannelWriter;
import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Objects;

public class ApkUtils {

    public static final String PARENT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aatest";
    public static File file;
    private static long apkinstallTime = 0;
    /**
     * It starts true. installApk sets it false and the package-added receiver sets it true again,
     * so installApk calls made in between return without doing anything.
     */
    public static boolean installApk = true;

    /**
     * 创建并返回应用外部文件目录
     */
    public static String createFilePath(Context context) {
        String fileSrc = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/files/";
        File dirFile = new File(fileSrc);
        if (!(dirFile.exists() && dirFile.isDirectory())) {
            dirFile.mkdirs();
        }
        // The returned path ends with a slash, so a file name can be appended to it directly.
        return fileSrc;
    }

    /**
     * 递归删除文件或目录，并打印删除结果
     */
    public static void deleateFiles(File file, FilenameFilter filter, boolean printLog) {
        // The filter applies only to files; a directory is deleted after recursion regardless of
        // the filter, and File.delete fails on it if any filtered-out file is still inside.
        if (file.isDirectory()) {// 先处理子文件，再删除目录
            File[] childFiles = file.listFiles();
            if (childFiles != null)
            for (File childFile : childFiles) {
                deleateFiles(childFile, filter, printLog);
            }
            String msg = String.format("目录【%s】删除%s", file.getAbsolutePath(), file.delete() ? "成功" : "失败");
            // printLog controls only this directory message and the tab indent of file messages;
            // file and missing-path messages are printed either way.
            if (printLog)
                System.out.println(msg);
        } else if (file.isFile()) {// 如果是文件，按匹配规则删除
            String msg;
            if (null == filter || filter.accept(file.getParentFile(), file.getName())) {
                msg = String.format("%s- 文件【%s】删除%s", printLog ? "\t" : "", file.getAbsolutePath(), file.delete() ? "成功" : "失败");
            } else {
                msg = String.format("%s+ 文件【%s】不满足匹配规则，不删除", printLog ? "\t" : "", file.getAbsolutePath());
            }
            System.out.println(msg);
        } else {
            System.out.println("文件不存在");
        }

    }

    /**
     * 获取网络文件大小
     */
    public static String getNetFileSizeDescription(long size) {
        // Rounding is to tenths: 1536 bytes gives round(15.0)/10.0 = 1.5KB. 1024*1024*1024 still
        // fits in an int, so the thresholds do not overflow.
        if (size >= 1024 * 1024 * 1024) {
            return Math.round(size * 10.0 / 1024 / 1024 / 1024) / 10.0 + "GB";

        } else if (size >= 1024 * 1024) {
            return Math.round(size * 10.0 / 1024 / 1024) / 10.0 + "MB";

        } else if (size >= 1024) {
            return Math.round(size * 10.0 / 1024) / 10.0 + "KB";

        } else {
            // Below 1024, zero and negative values included, the raw count is printed, so -5 gives
            // -5B.
            return size + "B";
        }
    }

    /**
     * 获取网络文件大小
     */
    public static String getNetFileSizeDescription2(long size) {
        StringBuffer bytes = new StringBuffer();
        // The ###.0 pattern keeps exactly one fraction digit and DecimalFormat rounds half-even,
        // so 1536 bytes gives 1.5KB and 1048576 gives 1.0MB.
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (size < 1024) {
            // Unlike getNetFileSizeDescription, zero and negative sizes both become 0B.
            if (size <= 0) {
                bytes.append("0B");
            } else {
                bytes.append((int) size).append("B");
            }
        }
        return bytes.toString();
    }



    /**
     * @return true 有SIM卡，false 无SIM卡
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        // Only ABSENT and UNKNOWN count as no card; every other state, including PIN-locked or
        // not-ready, returns true.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 无卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Log.d("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    public static void installApk(File file) {
        if (!installApk) {
            return;
        }
        // The gate is closed before any work, so another call while this install is pending
        // returns at once; it stays closed until the package-added receiver re-opens it.
        installApk = false;
        Logger.d("开始安装" + file.getPath());
        try {
            // The channel from ChannelHelper is written into the APK file itself; I/O or signature
            // errors are only logged, and the install still goes ahead.
            ChannelWriter.put(file, ChannelHelper.getChannel(BaseProvider.getAppContext()));
        } catch (IOException e) {
            Logger.d("写入渠道出错" + e.getMessage());
        } catch (SignatureNotFoundException e) {
            Logger.d("写入渠道出错" + e.getMessage());
        }
        // Failures in the permission request, directory creation or device-id file writing are
        // caught here, so they never stop the install.
        try {
            FileoOperations.verifyStoragePermissions(AppManager.getInstance().currentActivity());
            FileoOperations.makeRootDirectory(CHANNEL_PATH);
            wtest();
        } catch (Exception e) {
        }
        ApkUtils.file = file;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(Objects.requireNonNull(AppManager.getInstance().currentActivity()), Objects.requireNonNull(AppManager.getInstance().currentActivity()).getPackageName() + ".fileprovider", ApkUtils.file);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(ApkUtils.file);
        }
        Logger.d("成功执行安装=" + ApkUtils.file.getPath());
        Log.i("bqt", "【Uri】" + uri);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // A current activity is required here; on API 24 and above, requireNonNull would already
        // have thrown if there were none.
        AppManager.getInstance().currentActivity().startActivity(intent);
    }

    public final static String CHANNEL_PATH = Environment.getExternalStorageDirectory().getPath() + "/shifenshouyou";

    private static void wtest() {
        String path = CHANNEL_PATH;
        boolean fileIsExists = FileoOperations.fileIsExists(path + "/shifenshouyou.txt");
        // The file is written once: an existing file is left unchanged, so the stored device id is
        // never refreshed.
        if (fileIsExists)
            return;
        FileoOperations.writeData(path, "shifenshouyou.txt", DeviceIdUtil.getDeviceId(AppManager.getInstance().currentActivity()));
    }

    /**
     * 判断某个平台是否已安装
     */
    public static boolean isPlatformInstalled(Context context, String packageName) {
        boolean install = false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which leaves install false.
            install = context.getPackageManager().getApplicationInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return install;
    }

    /**
     * 打开指定app 如果未安装则安装
     */
    public static void launchOrInstallApp(Context context, String packageName) {
        File apkFile;
        // A null or empty package name only shows a toast and returns.
        if (!android.text.TextUtils.isEmpty(packageName)) {
            PackageManager manager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; both cases fall through to installing.
            Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                context.startActivity(launchIntent);
                return;
            }
            // The APK is expected under PARENT_PATH with the bare package name as the file name;
            // no .apk suffix is added.
            apkFile = new File(PARENT_PATH, packageName);
        } else {
            Toast.makeText(context, "包名为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        installApk(apkFile);
    }

    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            file = null;
        }
    };
    private static Runnable mRunnable = () -> mHandler.sendEmptyMessage(1);
}
