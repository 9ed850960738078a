package com.comm.lib.view.base;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;

import f.g0.a.LifecycleProvider;
import f.g0.a.LifecycleTransformer;
import f.g0.a.LifecycleUtils;
import f.g0.a.f.ActivityLifecycleEvent;
import f.g0.a.f.AndroidLifecycleUtils;

import j.a.Observable;
import j.a.z.BehaviorSubject;

/**
 * Creates the presenter and publishes each lifecycle step on lifecycleSubject, so subscriptions
 * can be bound to those steps.
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends BaseActivity implements LifecycleProvider<ActivityLifecycleEvent> {

    public P presenter;

    /**
     * A BehaviorSubject replays the latest event, so a stream bound later still sees the current
     * state.
     */
    private final BehaviorSubject<ActivityLifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract P createPresenter();

    public abstract void initMvpData(Bundle savedInstanceState);

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityLifecycleEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityLifecycleEvent event) {
        return LifecycleUtils.c(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return AndroidLifecycleUtils.a(lifecycleSubject);
    }

    private void initPresenter() {
        presenter = createPresenter();
        if(presenter != null){
            presenter.attachView((IView) this);
        }
        // CREATE goes out after the view is attached and before initMvpData runs, so work started
        // there can already bind to the lifecycle.
        lifecycleSubject.onNext(ActivityLifecycleEvent.CREATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before initMvpData runs. If createPresenter returns null, nothing
        // is attached and later detach is skipped.
        initPresenter();
        initMvpData(savedInstanceState);
    }



    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are sent before super and start-up events after it, so bound streams end
        // before the activity leaves each state.
        lifecycleSubject.onNext(ActivityLifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // DESTROY is sent before detaching, so bound streams stop while the presenter still holds
        // its view.
        lifecycleSubject.onNext(ActivityLifecycleEvent.DESTROY);
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();

    }
}
