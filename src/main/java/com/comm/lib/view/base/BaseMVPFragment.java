/*
 * Gives a fragment a presenter and an RxJava lifecycle stream. The presenter is made and attached
 * in onCreate and detached in onDestroy. The view callbacks push ActivityEvent values into one
 * BehaviorSubject, which lifecycle, bindUntilEvent and bindToLifecycle all read, so work bound
 * through them ends at the matching callback.
 */
package com.comm.lib.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A fragment with a presenter. The presenter is created and attached in onCreate, so it exists
 * before the view. The fragment publishes its view's lifecycle as ActivityEvent, like
 * BaseMVPActivity (views of both kinds are IViews): CREATE when the view is made, DESTROY when it
 * is destroyed, so requests bound to DESTROY end before the bound views go.
 */
public abstract class BaseMVPFragment<P extends IPresenter> extends BaseFragment implements LifecycleProvider<ActivityEvent> {

    public P presenter;

    /**
     * A BehaviorSubject replays the latest event, so a stream bound after CREATE still knows where
     * the fragment stands.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // Subclasses must implement IView, or this cast throws ClassCastException.
            presenter.attachView((IView) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View created = super.onCreateView(inflater, container, savedInstanceState);
        // Emitted after the base class inflates and binds, so subscribers find the views ready.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        return created;
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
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
        // A stream bound after RESUME ends at PAUSE, one bound after START ends at STOP, and one
        // bound after CREATE or STOP ends at DESTROY; binding after DESTROY errors.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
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
        // PAUSE and STOP go out before super, so bound work stops while the fragment is still
        // whole.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY goes out before super.onDestroyView unbinds the views and drops the KRxBus
        // subscriptions, so bound requests end first.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }
}
