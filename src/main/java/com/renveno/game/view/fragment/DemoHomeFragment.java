/*
 * Home fragment whose data loading waits on a permission check: on first lazy init it asks
 * DemoHomeFragmentPermissionsDispatcher to check storage and network-state permissions, and only
 * hasPermission starts the presenter's menu and version requests. The presenter then drives the
 * progress dialog, which the menus start callback shows and the success and error callbacks hide.
 * Success hands the menu list to bindTabWithViewPager and error shows the message as a toast,
 * while the other view callbacks have empty bodies.
 */
package com.renveno.game.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.renveno.game.R;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.GameMenuResponse;
import com.renveno.game.bean.response.HomeAdResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.contract.HomeContract;
import com.renveno.game.presenter.HomePresenter;
import com.renveno.game.utils.StatusBarUtil;

import java.util.List;

public class DemoHomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.View {


    public DemoHomeFragment() {
    }


    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void setUpRxBus() {

    }


    @Override
    public void getNewVersion(UpdateBean updateBean) {

    }

    @Override
    public void getUnReads(UnReadsMessageBean unReadsMessageBean) {

    }

    @Override
    public void getHomeAd(HomeAdResponse response) {

    }

    @Override
    public void getHomeAdError(String errorMsg) {

    }

    @Override
    public void getHomeMenusStart() {
        // Both getHomeMenusSuccess and getHomeMenusError hide this dialog, so every menus request
        // has to end in one of them or the dialog stays on screen.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getHomeMenusSuccess(List<GameMenuResponse> gameMenuResponseList) {
        hidePbDialog();
        bindTabWithViewPager(gameMenuResponseList);
    }

    @Override
    public void getHomeMenusError(String errorMsg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getContext(), errorMsg);
    }

    /**
     * 关联tab和viewPager
     */
    private void bindTabWithViewPager(List<GameMenuResponse> gameMenuResponseList) {

    }

    @Override
    public int returnLayoutID() {
        return R.layout.demofragment_home;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // This runs on every visible event rather than once, so the dark status-bar text is
        // applied again each time this fragment comes back to the front.
        StatusBarUtil.statusBarBlackTextColor(getActivity());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading is not started here: the dispatcher calls hasPermission at once if both
        // permissions are already held, or later from onRequestPermissionsResult once the user
        // grants them.
        DemoHomeFragmentPermissionsDispatcher.hasPermissionWithPermissionCheck(this);
    }

    /**
     * The dispatcher calls this only when both permissions are held. It starts the menus request
     * and a version check with an empty BaseRequest.
     */
    public void hasPermission() {
        presenter.getHomeMenus();
        presenter.getNewVersion(new BaseRequest());
    }

    /**
     * The dispatcher calls this after a denial while the system would still show a rationale, so
     * the user can be asked again on a later attempt.
     */
    public void onPermissionDenied() {
        BaseProvider.provideToast().show(getActivity(), "开启存储权限才能进行下载");
    }

    /**
     * The dispatcher calls this after a denial with no rationale to show, which is why the message
     * points the user to the system settings.
     */
    public void onNeverAskAgain() {
        BaseProvider.provideToast().show(getActivity(), "请前往设置开启存储权限");
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets a grant reach hasPermission, and without it a granted
        // request would never load any data.
        DemoHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
