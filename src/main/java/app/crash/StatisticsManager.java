package app.crash;

import android.app.Activity;

import app.crash.header.AppInfo;
import app.crash.header.DeviceInfo;
import app.crash.header.HeaderManager;
import app.log.Logger;
import app.netinfo.AppContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 统计管理: keeps logged events in memory and uploads them in batches through
 * {@link TraceSender}, on one background thread.
 * <p>
 * Events are kept until an upload of them succeeds; at most {@link #MAX_EVENTS} are kept (the
 * oldest go first). A batch is uploaded when {@link #BATCH_SIZE} events are waiting, when asked
 * ({@link #scheduleUploadNow()}, {@link #postUploadDelayed(long)}) and after the upload address
 * has been resolved.
 */
public final class StatisticsManager {

    public static final String TAG = "StatisticsManager";
    public static final int MAX_EVENTS = 500;
    public static final int BATCH_SIZE = 50;

    public static final List<JSONObject> pendingEvents = new ArrayList<JSONObject>();

    public static volatile HeaderManager headerManager;
    public static volatile AppInfo appInfo;
    public static volatile DeviceInfo deviceInfo;
    public static volatile Map<String, String> extraInfo;
    public static volatile boolean debug;

    public static ScheduledExecutorService executor;

    /**
     * Sets what every upload carries and where it goes, then resolves the upload address in the
     * background ({@link ServerLookupTask}), which posts the first upload when done.
     *
     * @param extra     extra fields sent with every upload, or null
     * @param appInfo   may be null when the package could not be read
     * @param reportUrl the report address; backupUrl is tried when it can't be resolved
     * @param debug     log every event and failed upload
     */
    public static void init(Activity activity, Map<String, String> extra, HeaderManager header, AppInfo appInfo,
                            DeviceInfo deviceInfo, String reportUrl, String backupUrl, boolean debug) {
        if (activity != null && AppContext.getInstance().getContext() == null) {
            AppContext.getInstance().init(activity);
        }
        StatisticsManager.extraInfo = extra;
        StatisticsManager.headerManager = header;
        StatisticsManager.appInfo = appInfo;
        StatisticsManager.deviceInfo = deviceInfo;
        StatisticsManager.debug = debug;
        TraceSender.fallbackUrl = reportUrl;
        TraceSender.proxyUploadUrl = backupUrl;
        TraceSender.uploadUrl = null;
        TraceSender.uploadHostUrl = null;
        getExecutor().execute(new ServerLookupTask());
    }

    /**
     * Keeps one event: its tag, transaction id, time and params (may be null).
     */
    public static void logEvent(String tag, String transactionId, Map params) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", tag);
            event.put("tid", transactionId);
            event.put("time", System.currentTimeMillis());
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
        } catch (JSONException e) {
            // the time is finite and the rest are strings
        }
        int waiting;
        synchronized (pendingEvents) {
            if (pendingEvents.size() >= MAX_EVENTS) {
                pendingEvents.remove(0);
            }
            pendingEvents.add(event);
            waiting = pendingEvents.size();
        }
        if (debug) {
            Logger.debug(TAG, "event " + event);
        }
        if (waiting >= BATCH_SIZE) {
            scheduleUploadNow();
        }
    }

    public static void scheduleUploadNow() {
        postUploadDelayed(0);
    }

    /**
     * Uploads the next batch after delayMillis, on the background thread.
     */
    public static void postUploadDelayed(long delayMillis) {
        getExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                uploadBatch();
            }
        }, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    /**
     * Sends up to {@link #BATCH_SIZE} of the oldest waiting events; they are dropped once sent.
     * Returns whether a batch was sent.
     */
    public static boolean uploadBatch() {
        List<JSONObject> batch;
        synchronized (pendingEvents) {
            if (pendingEvents.isEmpty()) {
                return false;
            }
            batch = new ArrayList<JSONObject>(pendingEvents.subList(0, Math.min(BATCH_SIZE, pendingEvents.size())));
        }
        byte[] body;
        try {
            body = buildBody(batch).toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return false;
        }
        if (!TraceSender.send(body)) {
            if (debug) {
                Logger.warn(TAG, "upload failed, " + batch.size() + " events kept");
            }
            return false;
        }
        boolean more;
        synchronized (pendingEvents) {
            // JSONObject compares by identity, so only the events just sent are removed
            pendingEvents.removeAll(batch);
            more = pendingEvents.size() >= BATCH_SIZE;
        }
        if (more) {
            scheduleUploadNow();
        }
        return true;
    }

    /**
     * {"header":..., "app":..., "device":..., "extra":..., "events":[...]}; parts that were not
     * given are left out.
     */
    public static JSONObject buildBody(List<JSONObject> events) {
        JSONObject body = new JSONObject();
        try {
            if (headerManager != null) {
                body.put("header", headerManager.toJson());
            }
            if (appInfo != null) {
                body.put("app", appInfo.toJson());
            }
            if (deviceInfo != null) {
                body.put("device", deviceInfo.toJson());
            }
            if (extraInfo != null) {
                body.put("extra", new JSONObject(extraInfo));
            }
            JSONArray array = new JSONArray();
            for (JSONObject event : events) {
                array.put(event);
            }
            body.put("events", array);
        } catch (JSONException e) {
            // objects and arrays are never refused
        }
        return body;
    }

    public static synchronized ScheduledExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "statistics-upload");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }
}
