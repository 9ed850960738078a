package app.event.verify;

/**
 * What an event is reported for: the device id (which must not be empty) and when the context
 * was made.
 */
public class EventContext {
    public final String deviceId;
    public final long createdAt;

    public EventContext(final String deviceId) {
        if (deviceId == null || deviceId.length() == 0) {
            throw new IllegalArgumentException("deviceId is empty");
        }
        this.deviceId = deviceId;
        this.createdAt = System.currentTimeMillis();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
