package com.comm.lib.view.base;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseMVPActivity<P extends IPresenter> extends BaseActivity implements LifecycleProvider<ActivityEvent> {

    public P presenter;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * RESUME still sees the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract P createPresenter();

    public abstract void TODO_MVP(Bundle savedInstanceState);

    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes only the Observable side, so callers can read the events but cannot push
        // new ones into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event is chosen from the last event seen. For example, a stream bound after
        // START ends at STOP, and one bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    private void initPresenter() {
        presenter = createPresenter();
        if(presenter != null){
            // The cast requires the concrete subclass to implement IView, or it throws
            // ClassCastException here.
            presenter.attachView((IView) this);
        }
        // CREATE goes out after the view is attached and before TODO_MVP runs, so work started
        // there can already bind to the lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        // The presenter exists before TODO_MVP runs. If createPresenter returns null, nothing
        // is attached and later detach is skipped.
        initPresenter();
        TODO_MVP(savedInstanceState);
    }



    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy events are emitted before super, the reverse of start and
        // resume, so bound streams end before the framework's own teardown for that step.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (presenter != null) {
            // Detach comes after DESTROY is emitted, so streams bound until DESTROY have already
            // ended when the presenter loses its view.
            presenter.detachView(false);
        }
        super.onDestroy();

    }
}
