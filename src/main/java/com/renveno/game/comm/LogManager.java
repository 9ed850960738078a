/*
 * Sets up XLog to write to logcat and to one of two sibling folders, xlog and xlog1. When a user
 * is logged in and one folder already holds files, init logs into the other folder and hands the
 * filled one to handleOldLogFile. That method zips the folder, gets an OSS token with retries, and
 * uploads the archive under the user's id; the folder is emptied only after a successful upload.
 * The static i/w/e/d helpers drop all output until initXLog has run, and then prefix each line
 * with the level, currentUserId, a minute timestamp and the thread id. currentUserId is shared
 * state, set by init and by switchCurrentUserId.
 */
package com.renveno.game.comm;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.network.transformers.TransformersFactory;
import com.comm.lib.utils.DateUtils;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.utils.ZipUtils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.renveno.game.model.OssTokenModel;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * description：日志管理类
 */
public class LogManager {
    /**
     * Set by initXLog; any logging call made before that is silently discarded.
     */
    private static boolean sIsInitialized = false;
    /**
     * Stays null when no user is logged in at init, and then shows as "null" in the log prefix
     * until switchCurrentUserId sets it.
     */
    private static String currentUserId;

    public static void init(Context context) {
        // Both folders share one parent, and handleOldLogFile writes the zip into that parent,
        // beside the folders.
        String rootDir1 = FileUtils.getFilePath(context, "log") + File.separator + "xlog";
        String rootDir2 = FileUtils.getFilePath(context, "log") + File.separator + "xlog1";

        File logLogV1 = new File(rootDir1);
        File logLogV2 = new File(rootDir2);
        if (!logLogV1.exists()) {
            logLogV1.mkdirs();
        }

        if (!logLogV2.exists()) {
            logLogV2.mkdirs();
        }
        // Upload needs a logged-in user, because the OSS path and token request both depend on the
        // current user.
        boolean isUserLogin = UserManager.getInstance().isUserLogined();
        if (isUserLogin) {
            currentUserId = UserManager.getInstance().getUserInfo().getId();
        }

        // 用户已登录时切换到另一个日志目录，并上传旧目录中的日志
        if (isUserLogin && logLogV1.exists() && logLogV1.listFiles().length > 0) {
            // The other folder is not emptied: it may hold the last session's logs, written while
            // an earlier upload of this folder failed; they are uploaded once this one is.
            initXLog(rootDir2);
            // The upload runs asynchronously, so the new XLog setup is already active while the
            // old folder is being zipped.
            handleOldLogFile(rootDir1);
        } else if (isUserLogin && logLogV2.exists() && logLogV2.listFiles().length > 0) {
            // Reached only when xlog is empty or missing and xlog1 has files. If both have files,
            // the first branch wins. Here xlog is emptied before reuse.
            FileUtils.deleteAllFiles(logLogV1);
            initXLog(rootDir1);
            handleOldLogFile(rootDir2);
        } else {
            // With no logged-in user, logs keep going to xlog even if it already holds files, and
            // nothing is uploaded.
            initXLog(rootDir1);
        }

    }

    @SuppressLint("CheckResult")
    private static void handleOldLogFile(String rootDir) {
        File logFolder = new File(rootDir);
        // The archive name is the current time to the second plus ".zip", for example a name
        // ending in "-14-05-09.zip".
        String timestamp = DateUtils.convertTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss");
        final String logZipFileName = timestamp + ".zip";
        final String logZipPath = logFolder.getParent() + File.separator + logZipFileName;
        final File logZipFile = new File(logZipPath);
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Any file whose name contains ".zip" is deleted before zipping, so old archives in
            // the folder are not packed into the new one.
            for (File file : logFolder.listFiles()) {
                if (file.isFile() && file.getName().contains(".zip")) {
                    file.delete();
                }
            }

            // The zipping and the emission both run on the io scheduler because of subscribeOn
            // below.
            ZipUtils.zipFolder(rootDir, logZipPath);
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .subscribe(aBoolean -> new OssTokenModel().getOssToken()
                        .compose(TransformersFactory.optionalTransformer(null))
                        .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                            /**
                             * 最大重复次数
                             */
                            private int maxRetries = 3;
                            /**
                             * 重试等待时间
                             */
                            private int retryDelayMillis = 1000;
                            /**
                             * 重试次数
                             */
                            private int retryCount = 0;

                            @Override
                            public ObservableSource<?> apply(Observable<Throwable> attempts) throws Exception {
                                return attempts.flatMap(new io.reactivex.functions.Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                        // The counter lives in this one function instance.
                                        // Failures one to three each wait 1000 ms and resubscribe,
                                        // and the fourth failure passes the error on, so there are
                                        // at most four token requests in total.
                                        if (++retryCount <= maxRetries) {
                                            // When this Observable calls onNext, the original
                                            // Observable will be retried (i.e. re-subscribed).
                                            Logger.d("log manager getOssToken error, it will try after "
                                                    + retryDelayMillis + " millisecond, retry count " + retryCount);
                                            return Observable.timer(retryDelayMillis,
                                                    TimeUnit.MILLISECONDS);

                                        }
                                        // Max retries hit. Just pass the error along.
                                        return Observable.error(throwable);

                                    }
                                });
                            }

                        }).doOnError(throwable -> {
                            // When the token request finally fails, the archive is removed and the
                            // log folder is kept for a later init.
                            if (logZipFile.exists()) {
                                logZipFile.delete();
                            }
                            throwable.printStackTrace();
                        })
                        .subscribe(optional -> {
                            // The object key joins a minute timestamp and the archive name with no
                            // separator, giving a form like "log/<id>/<minute><second-stamp>.zip".
                            // The id is read from the current user at upload time, not from
                            // currentUserId.
                            String fileName = "log/" + UserManager.getInstance().getUserInfo().getId() + "/" + DateUtils.convertTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm") + logZipFileName;
                            // The value unwrapped by getIncludeNull is passed as the upload token
                            // and may be null.
                            AliyunOssManager.uploadFile(BaseProvider.getAppContext(), optional.getIncludeNull(),
                                    logZipFile, fileName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                            // 上传完后删除日志
                                            FileUtils.deleteAllFiles(new File(rootDir));
                                            if (logZipFile.exists()) {
                                                logZipFile.delete();
                                            }

                                        }

                                        @Override
                                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                            // On failure only the zip is deleted; the logs stay so
                                            // that the next init can try again.
                                            if (logZipFile.exists()) {
                                                logZipFile.delete();
                                            }
                                            Logger.d(serviceException != null ? serviceException.getMessage() : String.valueOf(clientException));
                                        }
                                    });
                        }, throwable -> {
                        }), throwable -> {
                        });
    }

    private static void initXLog(String rootDir) {
        // Logs at every level to logcat and to date-named files. A file is backed up at 10 × 1024
        // × 1024 = 10,485,760 bytes, and files last modified more than 86,400,000 ms (24 h) ago
        // are cleaned.
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).build(),
                new AndroidPrinter(),
                new FilePrinter.Builder(rootDir)
                        .fileNameGenerator(new DateFileNameGenerator())
                        .backupStrategy(new FileSizeBackupStrategy(10 * 1024 * 1024)) // 10M
                        .cleanStrategy(new FileLastModifiedCleanStrategy(24 * 60 * 60 * 1000))  // 1 days
                        .build());
        // The flag must be set before i() on the next lines, or that first line would be dropped.
        sIsInitialized = true;
        // Written through XLog directly, so the app info block gets no level or user prefix.
        XLog.i(getAppInfo());
        i("xlog init success");
    }

    private static String getAppInfo() {
        // Returns fixed build details as text, with only the channel read at runtime.
        return ("targetSDK：30"
                + "\nchannel：" + ChannelHelper.getChannel(BaseProvider.getAppContext())
                + "\npublish_time：202208161630"
                + "\nVersion_name：1.3.1"
                + "\nVersion_code：131"
                + "\npackage_name：com.renveno.game"
                + "\nlog：false"
                + "\nserver_address：https://api.gameserver.example:8888"
                + "\n");
    }

    public static void i(String content) {
        if (sIsInitialized) {
            XLog.i(formatLog("INFO", content));
        }
    }

    public static void w(String content) {
        if (sIsInitialized) {
            XLog.w(formatLog("WARN", content));
        }
    }

    public static void e(String content) {
        if (sIsInitialized) {
            XLog.e(formatLog("ERROR", content));
        }
    }

    /**
     * Unlike the other helpers, this overload skips formatLog and passes the throwable to XLog.
     */
    public static void e(String content, Throwable throwable) {
        if (sIsInitialized) {
            XLog.e(content, throwable);
        }
    }

    public static void d(String content) {
        if (sIsInitialized) {
            XLog.d(formatLog("DEBUG", content));
        }
    }

    private static String formatLog(String logType, String message) {
        // A call such as i("xlog init success") from thread 2 with user u1 yields "INFO | u1 |
        // <yyyy-MM-dd HH:mm> | 2 | xlog init success".
        return new StringBuffer()
                .append(logType)
                .append(" | " + currentUserId)
                .append(" | " + DateUtils.convertTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))
                .append(" | " + Thread.currentThread().getId())
                .append(" | " + message)
                .toString();
    }

    /**
     * 切换当前userId
     */
    public static void switchCurrentUserId(String userId) {
        // This affects only lines logged afterwards; it changes neither the log folder nor any
        // pending upload.
        currentUserId = userId;
    }
}
