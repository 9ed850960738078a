package com.comm.lib.comm;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus over an RxJava subject. An event goes to every subscription made for its class (or
 * a superclass of it), on the thread that posts it. Subscriptions are kept per subscriber and all
 * of a subscriber's are ended by unSubscribe.
 */
public final class KRxBus {

    private static final String TAG = "KRxBus";

    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    private static final Map<Object, CompositeDisposable> SUBSCRIPTIONS = new HashMap<>();

    private KRxBus() {
    }

    public static void post(Object event) {
        if (event != null) {
            BUS.onNext(event);
        }
    }

    /**
     * Calls onEvent with each event of the given type posted from now on, until
     * unSubscribe(subscriber). An exception thrown by onEvent is logged and the subscription stays.
     */
    public static <T> void subscribe(Object subscriber, Class<T> type, final Consumer<T> onEvent) {
        CompositeDisposable disposables;
        synchronized (SUBSCRIPTIONS) {
            disposables = SUBSCRIPTIONS.get(subscriber);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                SUBSCRIPTIONS.put(subscriber, disposables);
            }
        }
        disposables.add(BUS.ofType(type).subscribe(event -> {
            try {
                onEvent.accept(event);
            } catch (Throwable e) {
                Log.e(TAG, "event handler failed for " + event, e);
            }
        }));
    }

    public static void unSubscribe(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (SUBSCRIPTIONS) {
            disposables = SUBSCRIPTIONS.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
