// Stand-in for PageStateManager (com.hss01248.pagestate), which no registry here serves: only the members this app uses.
package com.hss01248.pagestate;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of loading, empty, error or the content over a container. The container is moved
 * into a FrameLayout that takes its place (and layout params) in its parent; the state views are
 * laid over it there while the container is hidden. State layouts come from initInAppOnCreate;
 * without them plain views are built in code.
 */
public class PageStateManager {
    private static int emptyLayoutId;
    private static int loadingLayoutId;
    private static int errorLayoutId;

    private final PageStateConfig config;
    private final View content;
    private final FrameLayout frame;
    private View loadingView;
    private View emptyView;
    private View errorView;

    /** Sets the layouts that every page uses for its empty, loading and error views. */
    public static void initInAppOnCreate(int emptyLayout, int loadingLayout, int errorLayout) {
        emptyLayoutId = emptyLayout;
        loadingLayoutId = loadingLayout;
        errorLayoutId = errorLayout;
    }

    /** container: the View to cover, or an Activity (its content view). */
    public static PageStateManager initWhenUse(Object container, PageStateConfig config) {
        return new PageStateManager(container, config);
    }

    private PageStateManager(Object container, PageStateConfig config) {
        this.config = config;
        content = container instanceof Activity
                ? ((ViewGroup) ((Activity) container).findViewById(android.R.id.content)).getChildAt(0)
                : (View) container;
        frame = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        init();
    }

    /** Puts the page in its first state: loading or content, as the config says. */
    public void init() {
        if (config.isFirstStateLoading()) {
            showLoading();
        } else {
            showContent();
        }
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = stateView(loadingLayoutId, true, null);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            int layout = config.customEmptyLayoutId() != 0 ? config.customEmptyLayoutId() : emptyLayoutId;
            emptyView = stateView(layout, false, config.emptyMsg());
            emptyView.setOnClickListener(config::onEmtptyViewClicked);
        }
        show(emptyView);
    }

    public void showError(CharSequence message) {
        if (errorView == null) {
            errorView = stateView(errorLayoutId, false, null);
            errorView.setOnClickListener(config::onRetry);
        }
        setMessage(errorView, message);
        show(errorView);
    }

    private void show(View shown) {
        content.setVisibility(shown == content ? View.VISIBLE : View.INVISIBLE);
        for (View state : new View[] {loadingView, emptyView, errorView}) {
            if (state != null) {
                state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Inflates layoutId over the content; when it is 0, builds a spinner or a text view instead. */
    private View stateView(int layoutId, boolean spinner, CharSequence message) {
        Context context = frame.getContext();
        View view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutId != 0) {
            view = LayoutInflater.from(context).inflate(layoutId, frame, false);
            params = (FrameLayout.LayoutParams) view.getLayoutParams();
        } else if (spinner) {
            view = new ProgressBar(context);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        } else {
            view = new TextView(context);
            ((TextView) view).setGravity(Gravity.CENTER);
        }
        setMessage(view, message);
        frame.addView(view, params);
        return view;
    }

    /** Writes message into the first TextView of view (when message is not null). */
    private static boolean setMessage(View view, CharSequence message) {
        if (message == null) {
            return false;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (setMessage(group.getChildAt(i), message)) {
                    return true;
                }
            }
        }
        return false;
    }
}
