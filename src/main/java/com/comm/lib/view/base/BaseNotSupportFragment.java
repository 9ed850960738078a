/*
 * Base for plain androidx fragments that inflates the layout named by returnLayoutID, binds
 * ButterKnife views to it and offers hooks and helpers. setUpRxBus runs once the view exists.
 * onDestroyView unbinds the views and calls KRxBus.unSubscribe with this fragment, so bus work set
 * up in the hook is tied to the view's lifetime. Helpers start activities by class, with optional
 * extras or a request code, and keep at most one loading dialog showing.
 */
package com.comm.lib.view.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;

public abstract class BaseNotSupportFragment extends Fragment {
    public ViewGroup view;
    public Unbinder unbinder;
    private Dialog pbDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, container, returnLayoutID());
    }

    public View inflate(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The cast requires the layout's root to be a ViewGroup.
        view = (ViewGroup) inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRxBus();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // This runs on every view teardown, and a recreated view goes through setUpRxBus again in
        // onViewCreated.
        KRxBus.unSubscribe(this);
        super.onDestroyView();

    }

    public void baseStartActivity(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void baseStartActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // putExtras copies every entry of the bundle into the intent's extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void baseStartActivityForResult(Class cls, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    public void baseStartActivityForResult(Class cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void finish() {
        // Valid only while the fragment is attached to an activity, since getActivity() returns
        // null otherwise.
        getActivity().finish();
    }

    public abstract int returnLayoutID();

    public void setUpRxBus() {
    }

    /**
     * 展示普通加载对话框
     */
    public void showPbDialog(int resIds) {
        // A dialog already on screen is kept, so repeated calls do not stack dialogs. A dismissed
        // one is replaced by a new instance.
        if (pbDialog != null && pbDialog.isShowing()) return;
        pbDialog = BaseProvider.provideDialog().openiOSPbDialog(getActivity(),getString(resIds));
        pbDialog.setCanceledOnTouchOutside(false);
        pbDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    public void hidePbDialog() {
        // Does nothing if showPbDialog has never run. The dismissed dialog stays referenced and
        // fails the isShowing check on the next show.
        if (pbDialog != null)
            pbDialog.dismiss();
    }

    public void setUpStatusBarSupport(View viewById) {
        // The view is shown only on API level 19 and above, and removed from layout below that.
        if (Build.VERSION.SDK_INT >= 19) {
            viewById.setVisibility(View.VISIBLE);
        } else viewById.setVisibility(View.GONE);
    }
}
