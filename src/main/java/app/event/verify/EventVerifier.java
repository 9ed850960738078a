package app.event.verify;

import app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and records events for the device registered with {@link #setContext(EventContext)}.
 * An event passes when it has a name and a device id is registered; it is then recorded with
 * that id and the time. The analytics service the events were meant for is not part of this
 * project, so recorded events are logged and kept (the latest {@link #MAX_RECORDS}) for
 * {@link #getVerifiedEvents()}.
 */
public final class EventVerifier {
    public static final String TAG = "EventVerifier";
    public static final int MAX_RECORDS = 50;

    public static volatile EventContext currentContext;
    public static final List<JSONObject> verifiedEvents = new ArrayList<JSONObject>();

    public static void setContext(EventContext context) {
        currentContext = context;
    }

    public static EventContext getContext() {
        return currentContext;
    }

    /**
     * Returns the recorded event: {"event":name, "device_id":..., "time":..., "params":params}
     * (params left out when null).
     *
     * @throws IllegalArgumentException when eventName is empty
     * @throws IllegalStateException    when no device id is registered yet
     */
    public static JSONObject verifyEvent(JSONObject params, String eventName) {
        if (eventName == null || eventName.length() == 0) {
            throw new IllegalArgumentException("event name is empty");
        }
        EventContext context = currentContext;
        if (context == null) {
            throw new IllegalStateException("no device id registered for " + eventName);
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("device_id", context.getDeviceId());
            event.put("time", System.currentTimeMillis());
            if (params != null) {
                event.put("params", params);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (verifiedEvents) {
            if (verifiedEvents.size() >= MAX_RECORDS) {
                verifiedEvents.remove(0);
            }
            verifiedEvents.add(event);
        }
        Logger.debug(TAG, "event verified: " + event);
        return event;
    }

    /**
     * A copy of the recorded events, oldest first.
     */
    public static List<JSONObject> getVerifiedEvents() {
        synchronized (verifiedEvents) {
            return new ArrayList<JSONObject>(verifiedEvents);
        }
    }
}
