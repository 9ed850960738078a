/*
 * Catches uncaught exceptions process-wide, appends a crash record to a log file, then forwards
 * the exception or ends the process. installHandler makes this the default handler and keeps the
 * one it replaced in previousHandler. uncaughtException calls saveCrashLog, which flattens the
 * cause chain into text, wraps it in a CrashReport2 and passes it to writeToFile. writeToFile
 * finds the file through buildCrashFile. Control then goes to previousHandler, else
 * defaultHandler, else killProcess.
 */
package app.crash;

import android.os.Environment;
import android.os.Process;
import android.util.Log;

import app.netinfo.AppContext;
import app.report.CrashReport2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 系统崩溃的时候调用
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read during class initialization, before INSTANCE exists, so it cannot be this handler; it
     * is the fallback when previousHandler is unset.
     */
    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    public static CrashHandler INSTANCE = new CrashHandler();
    public volatile Thread.UncaughtExceptionHandler previousHandler;
    //是否正在发生崩溃
    public volatile boolean handlingCrash = false;
    public File crashFile = null;
    public String crashFileName = "/iapp_crash.txt";

    /**
     * System.exit(10) is reached only if killProcess returns without ending the process.
     */
    public static void killProcess() {
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing while this stays installed; if another handler later replaces it, calling again
     * stores that one in previousHandler so uncaughtException chains to it.
     */
    public void installHandler() {
        if (this != Thread.getDefaultUncaughtExceptionHandler()) {
            synchronized (this) {
                // Need to get the current instance again, because it could have
                // changed between the check and the synchronized keyword.
                Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (this != currentHandler) {
                    if (currentHandler != this) {
                        previousHandler = currentHandler;
                    }
                    Thread.setDefaultUncaughtExceptionHandler(this);
                }
            }
        }
    }

    /**
     * Ignores null or blank text and writes nothing unless external storage is mounted. A file at
     * or above maxSize is truncated and restarted, otherwise the text is appended, so the file can
     * pass maxSize by one record: with 2048, a 2000-byte file grows past it while a 2048-byte file
     * is replaced. Errors are logged and swallowed.
     */
    public synchronized void writeToFile(String result, int maxSize) {
        if (null == result || result.trim().length() <= 0) {
            return;
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            File file = buildCrashFile();
            if (file == null) {
                return;
            }
            try {
                if (!file.exists()) {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }

                try {
                    if (file.length() >= maxSize) {
                        fos = new FileOutputStream(file, false);
                    } else {
                        fos = new FileOutputStream(file, true);
                    }

                    fos.write(result.getBytes("UTF-8"));
                    fos.flush();
                    fos.close();
                } catch (Throwable e) {
                    Log.e("UncaughtExceptionManager", "write to file fail!");
                } finally {
                    if (null != fos) {
                        fos.close();
                    }
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
    }

    public void saveCrashLog(Thread t, Throwable map) {
        final int MAX_CRASH_DEEP = 3;
        String errDesc = null;

        int deep = 0;
        Throwable throwable = map;
        int CRASH_MAX = 100;
        ArrayList<String> stacks = new ArrayList<String>();

        // Walks at most four throwables (deep is 0 to 3 before each pass) and stops once more than
        // 100 lines are held; the size check runs before a throwable's frames are added, so the
        // list can end above 100. A five-deep chain leaves throwable non-null, so errDesc stays
        // null.
        while (throwable != null && deep <= MAX_CRASH_DEEP) {
            deep++;
            if (stacks.size() > CRASH_MAX) {
                break;
            }

            final StackTraceElement[] elements = throwable.getStackTrace();
            if (elements != null) {
                for (StackTraceElement element : elements) {
                    stacks.add(element.toString());
                }
            }

            final Throwable cause = throwable.getCause();
            if (cause != null) {
                stacks.add("cause by:" + cause);
            }

            throwable = cause;
        }

        // 堆栈被截断时不记录堆栈内容
        if (throwable == null) {
            StringBuffer buf = new StringBuffer();
            for (String line : stacks) {
                buf.append(line).append("\n");
            }
            errDesc = buf.toString();
        }

        // The exception's own toString is recorded even when errDesc is null.
        String name = map.toString();
        long time = System.currentTimeMillis();
        CrashReport2 report = new CrashReport2(name, time + "", errDesc);
        writeToFile(report.build(), 2 * 1024);
    }

    /**
     * Caches the file in crashFile; if the AppContext lookup throws, returns null and leaves
     * crashFile null so the next call retries.
     */
    public File buildCrashFile() {
        if (crashFile == null) {
            try {
                AppContext mContext = AppContext.getInstance();
                crashFile = new File(mContext.getLogDir(), crashFileName);
            } catch (Exception e) {
                return null;
            }
        }
        return crashFile;
    }

    public File getCrashFile() {
        if (crashFile == null) {
            crashFile = buildCrashFile();
        }
        return crashFile;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // handlingCrash is set and never cleared, so only the first uncaught exception is logged
        // and forwarded; any later one, including one thrown while handling, returns here.
        if (handlingCrash) {
            return;
        }
        boolean crashed = true;
        handlingCrash = true;

        try {
            saveCrashLog(t, ex);
        } catch (Throwable e) {
        }

        try {
            Thread.UncaughtExceptionHandler h = previousHandler;
            if (h == null || h == this) {
                h = defaultHandler;
            }

            // With no other handler to forward to, crashed becomes false and the finally block
            // kills the process.
            if (h == null || h == this) {
                crashed = false;
                return;
            }

            h.uncaughtException(t, ex);
        } catch (Throwable e) {
            crashed = false;
        } finally {
            if (!crashed) {
                killProcess();
            }
        }
    }


}
