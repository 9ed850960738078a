package com.comm.lib.network.func;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: subclasses get every error as a ResponeThrowable, with a message to show.
 */
public abstract class LObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ResponeThrowable.wrap(e));
    }

    public abstract void onError(ResponeThrowable e);

    @Override
    public void onComplete() {
    }
}
