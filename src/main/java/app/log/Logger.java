package app.log;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

/**
 * 日志工具: the app.* utilities write their log lines through android.util.Log here.
 * A null tag becomes {@link #DEFAULT_TAG} and a null message the text "null".
 */
public class Logger {
    public static final String DEFAULT_TAG = "app";

    /** When false, debug and debugMap write nothing; the other levels always write. */
    public static volatile boolean debugEnabled = true;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    /**
     * Writes title followed by the map as {key=value, ...}; a null map is written as "null".
     */
    public static void debugMap(String title, Map<?, ?> map) {
        if (!debugEnabled) {
            return;
        }
        StringBuilder sb = new StringBuilder(title == null ? "" : title);
        if (map == null) {
            sb.append("null");
        } else {
            sb.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> entry = it.next();
                sb.append(entry.getKey()).append('=').append(entry.getValue());
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            sb.append('}');
        }
        Log.d(DEFAULT_TAG, sb.toString());
    }

    public static String tagOf(String tag) {
        return tag == null || tag.length() == 0 ? DEFAULT_TAG : tag;
    }
}
