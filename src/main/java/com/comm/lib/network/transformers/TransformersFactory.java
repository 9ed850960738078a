package com.comm.lib.network.transformers;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.network.func.HttpResponseFunc;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.renveno.game.bean.rxbus.UserInfoTokenEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The transformers every request goes through.
 */
public final class TransformersFactory {

    private TransformersFactory() {
    }

    /**
     * Turns a stream of server envelopes into a stream of Optional payloads: see
     * {@link #optionalTransformer(LifecycleProvider)}. The result is raw because callers name the
     * type argument in two ways (the payload type or Optional of it) or not at all; they receive
     * Optional items of the payload in every case.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer commonTransformer(LifecycleProvider lifecycleProvider) {
        return optionalTransformer(lifecycleProvider);
    }

    /**
     * The typed form of commonTransformer: a successful envelope becomes an Optional of its payload
     * (which may be null); a failed one, and any other error, ends the stream with a
     * ResponeThrowable. The request runs on the io scheduler and is observed on the main thread.
     * Given a LifecycleProvider (a view), the stream ends when that view is destroyed; null binds
     * to nothing.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer<BaseResBean<T>, Optional<T>> optionalTransformer(final LifecycleProvider lifecycleProvider) {
        return upstream -> {
            Observable<Optional<T>> observable = upstream
                    .map(bean -> new Optional<>(unwrap(bean)))
                    .onErrorResumeNext(new HttpResponseFunc<Optional<T>>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (lifecycleProvider != null) {
                observable = observable.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY));
            }
            return observable;
        };
    }

    /**
     * Only moves the work to the io scheduler and the result to the main thread.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<Object, T> defaultSchedulers() {
        return upstream -> (Observable<T>) upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Background work whose result no screen shows: runs and is observed on the io scheduler. An
     * envelope is unwrapped to its payload (a successful one without payload completes without an
     * item; a failed one ends the stream with a ResponeThrowable).
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<Object, T> all_io() {
        return upstream -> (Observable<T>) upstream
                .flatMap(item -> {
                    if (item instanceof BaseResBean) {
                        Object data = unwrap((BaseResBean<?>) item);
                        return data == null ? Observable.empty() : Observable.just(data);
                    }
                    return Observable.just(item);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The payload of a successful envelope (possibly null). A failed envelope throws a
     * ResponeThrowable with the server's code and message; when the code says the login is no
     * longer valid, a UserInfoTokenEvent is posted first so that screens show the logged-out state.
     */
    public static <T> T unwrap(BaseResBean<T> bean) throws ResponeThrowable {
        if (bean == null) {
            throw new ResponeThrowable(ResponeThrowable.PARSE_ERROR, "数据解析错误");
        }
        if (!bean.isSuccess()) {
            if (bean.getCode() == BaseResBean.TOKEN_INVALID_CODE) {
                KRxBus.post(new UserInfoTokenEvent());
            }
            String msg = bean.getMsg();
            throw new ResponeThrowable(bean.getCode(), msg == null || msg.isEmpty() ? "请求失败(" + bean.getCode() + ")" : msg);
        }
        return bean.getData();
    }
}
