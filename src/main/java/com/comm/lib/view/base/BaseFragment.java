package com.comm.lib.view.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The SupportFragment twin of BaseNotSupportFragment: inflates returnLayoutID(), binds views and
 * ties KRxBus subscriptions to the view's lifetime. Subclasses start their work in onLazyInitView.
 */
public abstract class BaseFragment extends SupportFragment {
    public ViewGroup view;
    public Unbinder unbinder;
    private Dialog pbDialog;

    /**
     * Set by subclasses that show loading, empty and error states over their content.
     */
    public com.hss01248.pagestate.PageStateManager pageStateManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ViewGroup. The fragment manager attaches the view itself.
        view = (ViewGroup) inflater.inflate(returnLayoutID(), container, false);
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
        KRxBus.unSubscribe(this);
        super.onDestroyView();
    }

    public void baseStartActivity(Class cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void baseStartActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void baseStartActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void baseStartActivityForResult(Class cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Finishes the hosting activity.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public abstract int returnLayoutID();

    /**
     * Hook for KRxBus subscriptions, called once per created view.
     */
    public void setUpRxBus() {
    }

    /**
     * Shows the loading dialog; a call while one is showing is ignored.
     */
    public void showPbDialog(int resIds) {
        if (pbDialog != null && pbDialog.isShowing()) return;
        pbDialog = BaseProvider.provideDialog().openiOSPbDialog(getActivity(), getString(resIds));
        pbDialog.setCanceledOnTouchOutside(false);
        pbDialog.show();
    }

    public void hidePbDialog() {
        if (pbDialog != null) {
            pbDialog.dismiss();
        }
    }

    public void setUpStatusBarSupport(View viewById) {
        viewById.setVisibility(Build.VERSION.SDK_INT >= 19 ? View.VISIBLE : View.GONE);
    }
}
