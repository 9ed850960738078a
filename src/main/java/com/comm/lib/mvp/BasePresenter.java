package com.comm.lib.mvp;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter. The model is created in the constructor, so it exists before any
 * request and stays for the presenter's life (models hold no state). The view is held weakly
 * between attachView and detachView; getView() is null outside that span.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected M mModel;

    private WeakReference<V> viewRef;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        mModel = (M) createModel();
    }

    public abstract IModel createModel();

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        viewRef = new WeakReference<>((V) view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
