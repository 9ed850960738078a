package com.comm.lib.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The view side of a contract. Every view is a BaseMVPActivity or a BaseMVPFragment, and both
 * publish their lifecycle as ActivityEvent, so a presenter can bind a request to its view with
 * getView().bindUntilEvent(ActivityEvent.DESTROY) or hand the view to
 * TransformersFactory.commonTransformer.
 */
public interface IView extends LifecycleProvider<ActivityEvent> {
}
