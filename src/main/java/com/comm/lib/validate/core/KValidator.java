/*
 * Runs a validation callback inside an RxJava Observable and routes its outcome to success and
 * error consumers on the Android main thread. The private builder wraps the callback so it
 * executes at subscription time, emitting true if it returns and an error if it throws. The public
 * overloads subscribe to it, and the two-argument form supplies a default error handler that shows
 * the exception message as a toast.
 */
package com.comm.lib.validate.core;

import android.annotation.SuppressLint;

import com.comm.lib.app.BaseProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

public class KValidator {

    /**
     * Callback whose normal return means the check passed; any thrown exception marks it as
     * failed.
     */
    public interface OnValidate {
        void validate() throws Exception;
    }

    /**
     * 验证执行
     */
    private static Observable<Boolean> validate(final OnValidate validate) {
        // defer builds a fresh Observable per subscription, so the callback runs once for each
        // subscribe.
        return Observable
                .defer(new Callable<ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> call() {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                validate.validate();
                                e.onNext(true);
                                e.onComplete();
                            }
                        });
                    }
                });
    }

    public static void validate(OnValidate validate, Consumer<Boolean> onSuccess) {
        validate(validate, onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                BaseProvider.provideToast().show(
                        BaseProvider.getAppContext(),
                        throwable.getMessage()
                );
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void validate(OnValidate validate, Consumer<Boolean> onSuccess, Consumer<Throwable> onError) {
        validate(validate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
