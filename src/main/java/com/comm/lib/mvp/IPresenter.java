package com.comm.lib.mvp;

/**
 * The presenter side of a contract, attached to its view when the view is created and detached
 * when it is destroyed.
 */
public interface IPresenter {

    void attachView(IView view);

    /**
     * @param retainInstance whether the presenter is kept for a view that attaches again; the view
     *                       reference is dropped either way.
     */
    void detachView(boolean retainInstance);
}
