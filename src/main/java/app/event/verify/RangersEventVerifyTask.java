/*
 * Task that checks one named event through EventVerifier and reports itself as retryable, with a
 * single retry delay of 1000 and a timeout of 1000.
 */
package app.event.verify;

public class RangersEventVerifyTask extends EventTask {
    public final String eventName;

    public RangersEventVerifyTask(final EventContext context, final String eventName) {
        super(context);
        this.eventName = eventName;
    }

    @Override
    public boolean verify() {
        // The result of verifyEvent is ignored and true is returned, so the check fails only if
        // this call throws.
        EventVerifier.verifyEvent(null, eventName);
        return true;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getRetryDelays() {
        return new long[]{1000L};
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public long getTimeout() {
        return 1000L;
    }
}
