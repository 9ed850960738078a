package app.event.verify;

import app.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Entry point of event verification for the app: registers the device id and verifies the
 * device-id event in the background ({@link RangersEventVerifyTask}, retried once after a second),
 * so the caller (the splash screen) is never held up.
 */
public class VerifyHelper {
    public static final String TAG = "VerifyHelper";
    public static final String EVENT_DEVICE_ID = "upload_device_id";

    public static ExecutorService executor;

    /**
     * Registers deviceId for the events that follow and verifies the device-id event. Returns the
     * pending result, or null (and nothing is registered) when deviceId is empty.
     */
    public static Future<Boolean> uploadDeviceId(String deviceId) {
        if (deviceId == null || deviceId.trim().length() == 0) {
            Logger.warn(TAG, "empty device id, nothing uploaded");
            return null;
        }
        EventContext context = new EventContext(deviceId.trim());
        EventVerifier.setContext(context);
        return submit(new RangersEventVerifyTask(context, EVENT_DEVICE_ID));
    }

    /**
     * Runs the task on the background thread; tasks run one after another.
     */
    public static Future<Boolean> submit(EventTask task) {
        return getExecutor().submit(task);
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "event-verify");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }
}
