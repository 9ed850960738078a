package app.event.verify;

import app.log.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One verification run with retries. {@link #call()} tries {@link #verify()}; an attempt fails
 * when it returns false, throws, or (with a positive {@link #getTimeout()}) takes longer than the
 * timeout. After a failure a retryable task waits the next of {@link #getRetryDelays()} and tries
 * again, so it makes at most one attempt more than there are delays. call() returns whether an
 * attempt succeeded.
 */
public abstract class EventTask implements Callable<Boolean> {
    public static final String TAG = "EventTask";

    public final EventContext context;

    public EventTask(final EventContext context) {
        this.context = context;
    }

    public EventContext getContext() {
        return context;
    }

    /**
     * One attempt; true when it succeeded.
     */
    public abstract boolean verify();

    public abstract String getName();

    /**
     * Milliseconds to wait before each retry; none by default.
     */
    public long[] getRetryDelays() {
        return new long[0];
    }

    public boolean isRetryable() {
        return false;
    }

    /**
     * Milliseconds one attempt may take; 0 (the default) for no limit.
     */
    public long getTimeout() {
        return 0L;
    }

    @Override
    public Boolean call() {
        long[] delays = isRetryable() ? getRetryDelays() : null;
        int retries = delays == null ? 0 : delays.length;
        for (int attempt = 0; ; attempt++) {
            if (attempt()) {
                Logger.debug(TAG, getName() + " verified after " + (attempt + 1) + " attempt(s)");
                return Boolean.TRUE;
            }
            if (attempt >= retries) {
                Logger.warn(TAG, getName() + " failed after " + (attempt + 1) + " attempt(s)");
                return Boolean.FALSE;
            }
            try {
                Thread.sleep(Math.max(0L, delays[attempt]));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return Boolean.FALSE;
            }
        }
    }

    /**
     * One attempt under the timeout; an exception from verify counts as a failure.
     */
    public boolean attempt() {
        long timeout = getTimeout();
        if (timeout <= 0) {
            return verifyQuietly();
        }
        FutureTask<Boolean> future = new FutureTask<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return verifyQuietly();
            }
        });
        Thread thread = new Thread(future, getName());
        thread.setDaemon(true);
        thread.start();
        try {
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            future.cancel(true);
            Logger.warn(TAG, getName() + " timed out after " + timeout + " ms");
            return false;
        } catch (InterruptedException e) {
            future.cancel(true);
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException e) {
            return false;
        }
    }

    public boolean verifyQuietly() {
        try {
            return verify();
        } catch (RuntimeException e) {
            Logger.warn(TAG, getName() + " attempt failed: " + e);
            return false;
        }
    }
}
