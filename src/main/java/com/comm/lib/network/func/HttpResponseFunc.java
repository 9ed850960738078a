package com.comm.lib.network.func;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps an error into a ResponeThrowable, for onErrorResumeNext (the zip chains use it in place of
 * commonTransformer's error mapping). Given an item instead, as in flatMap, it passes the item on.
 */
public class HttpResponseFunc<T> implements Function<Object, Observable<T>> {

    @Override
    @SuppressWarnings("unchecked")
    public Observable<T> apply(Object o) {
        if (o instanceof Throwable) {
            return Observable.error(ResponeThrowable.wrap((Throwable) o));
        }
        return Observable.just((T) o);
    }
}
