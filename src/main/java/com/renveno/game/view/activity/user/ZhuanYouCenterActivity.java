/*
 * Shows a list of turn-play entries with the user's total integral, fetched through the presenter
 * each time the screen resumes. The presenter reports back through getHomeTurnListSuccess or
 * getHomeTurnListError. Success stores the response, fills the integral text and the adapter, and
 * switches the page-state overlay between content and empty. Item taps open a detail screen with
 * the stored total and the tapped item when logged in, and the login screen otherwise. Header
 * buttons all route through onClicked, which switches on the clicked view's id.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.response.HomeTurnListResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.ZhuanYouCenterContract;
import com.renveno.game.presenter.ZhuanYouCenterPresenter;
import com.renveno.game.view.adapter.ZhuanYouCenterActivityAdapter;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.io.Serializable;

/**
 * 转游中心
 */
public class ZhuanYouCenterActivity extends BaseMVPActivity<ZhuanYouCenterPresenter> implements ZhuanYouCenterContract.View {
    /**
     * Filled only by replaceData on a non-empty result; both click handlers index into its current
     * data list by position.
     */
    private ZhuanYouCenterActivityAdapter zhuanYouCenterActivityAdapter;
    private boolean isNO1 = true;
    /**
     * Latest successful response; null until the first success, and until then the rules button
     * does nothing.
     */
    private HomeTurnListResponse homeTurnListResponse;

    @Override
    public ZhuanYouCenterPresenter createPresenter() {
        return new ZhuanYouCenterPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_zhaunyoucenter;
    }

    /**
     * Sets up the list, click routing and page-state overlay once; no data is requested here,
     * because the first load comes from onResume.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        hideActionBar();
        setStatusBarTransparent();
        RecyclerView myListView = findViewById(R.id.zhuanyouList);
        myListView.setLayoutManager(new LinearLayoutManager(this));
        zhuanYouCenterActivityAdapter = new ZhuanYouCenterActivityAdapter(R.layout.item_activity_zhaunyoucenter);
        myListView.setAdapter(zhuanYouCenterActivityAdapter);
        // Passes the stored total integral and the tapped item, cast to Serializable, so the item
        // type must be serializable for the bundle to accept it.
        zhuanYouCenterActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserManager.getInstance().isUserLogined()) {
                Bundle bundle = new Bundle();
                bundle.putInt("acount", getHomeTurnListResponse().getTotalIntegral());
                bundle.putSerializable("data", (Serializable) zhuanYouCenterActivityAdapter.getData().get(position));
                ViewUiManager.getInstance().goZhuanYouLingQuDetailsActivity(this, bundle);
            } else {
                LoginActivity.enter(getActivity(), true);
            }

        });
        // A child view with id chakanxiangqing opens the same gifts screen as the header buttons;
        // any other child id does nothing.
        zhuanYouCenterActivityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.chakanxiangqing:
                            ViewUiManager.getInstance().goV1ZhuanYouGifsActivity(getActivity());
                            break;
                    }
                }

        );


        // The overlay wraps the list view, and retry re-runs the same presenter request as
        // onResume, so a failed load can be repeated without leaving the screen.
        pageStateManager = PageStateManager.initWhenUse(findViewById(R.id.zhuanyouList), new PageStateConfig() {
            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Override
            public void onRetry(View retryView) {
                presenter.homeTurnList();
            }
        });
        pageStateManager.init();

        // Each listener hands its own button to onClicked, which picks the action by view id.
        findViewById(R.id.chakanxiangqing).setOnClickListener(view -> onClicked(findViewById(R.id.chakanxiangqing)));
        findViewById(R.id.duihuandian).setOnClickListener(view -> onClicked(findViewById(R.id.duihuandian)));
        findViewById(R.id.zhuanyoulibao).setOnClickListener(view -> onClicked(findViewById(R.id.zhuanyoulibao)));
        findViewById(R.id.denglu).setOnClickListener(view -> onClicked(findViewById(R.id.denglu)));
        findViewById(R.id.back2).setOnClickListener(view -> onClicked(findViewById(R.id.back2)));
        findViewById(R.id.guizheshuoming).setOnClickListener(view -> onClicked(findViewById(R.id.guizheshuoming)));
        findViewById(R.id.zhuanyoulibao).setOnClickListener(view -> onClicked(findViewById(R.id.zhuanyoulibao)));
        findViewById(R.id.jilulingqu).setOnClickListener(view -> onClicked(findViewById(R.id.jilulingqu)));
        // Sets the initial login button state; it is set again after every successful load.
        if (UserManager.getInstance().isUserLogined()) {
            findViewById(R.id.denglu).setVisibility(View.GONE);
        } else {
            findViewById(R.id.denglu).setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void getHomeTurnListSuccess(HomeTurnListResponse data) {
        // The whole update is posted to the UI thread, whichever thread the presenter calls from;
        // a null response leaves the screen unchanged.
        runOnUiThread(() -> {

            if (data != null) {
                // Stored before the adapter is filled, so any item that can be clicked already
                // finds the total.
                setHomeTurnListResponse(data);
                ((TextView) findViewById(R.id.zhuanyoudian)).setText(data.getTotalIntegral() + "");


                // Refresh the login button and the unclaimed gift badge after a short delay
                new Thread(() -> {
                    // A background thread waits 500 ms, then posts back to the UI thread; an
                    // interrupt only cuts the wait short.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                    runOnUiThread(() -> {
                        if (UserManager.getInstance().isUserLogined()) {
                            findViewById(R.id.denglu).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.denglu).setVisibility(View.VISIBLE);
                        }

                        // The badge shows only for a positive count, e.g. 3 unclaimed gifts shows
                        // "3", while 0 hides the whole lingqu view.
                        if (data.getUnclaimedGifts() > 0) {
                            findViewById(R.id.lingqu).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.libao)).setText(data.getUnclaimedGifts() + "");
                        } else {
                            findViewById(R.id.lingqu).setVisibility(View.GONE);
                        }

                    });
                }).start();

                // An empty list shows the overlay's empty state and does not call replaceData, so
                // the adapter keeps whatever items it held before.
                if (data.getTurnPlays().size() == 0) {
                    pageStateManager.showEmpty();
                    findViewById(R.id.noData).setVisibility(View.GONE);
                } else {
                    zhuanYouCenterActivityAdapter.replaceData(data.getTurnPlays());
                    pageStateManager.showContent();
                    findViewById(R.id.noData).setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Runs directly on the caller's thread, without runOnUiThread.
     */
    @Override
    public void getHomeTurnListError(String msg) {
        pageStateManager.showError(msg);
        findViewById(R.id.noData).setVisibility(View.GONE);
    }

    /**
     * The annotation lists denglu, duihuandian, zhuanyoulibao and jilulingqu; back2,
     * guizheshuoming and chakanxiangqing are not listed.
     */
    @LoginVerify({R.id.denglu, R.id.duihuandian, R.id.zhuanyoulibao, R.id.jilulingqu})
    public final void onClicked(View v) {
        switch (v.getId()) {
            case R.id.back2:
                finish();
                break;
            case R.id.guizheshuoming:
                // The rule text comes from the stored response, so nothing opens before the first
                // successful load.
                if (homeTurnListResponse == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", homeTurnListResponse.getRuleTip());
                baseStartActivity(ZhuanYouRulesActivity.class, bundle);
                break;
            // Both ids fall through to the same gifts screen.
            case R.id.chakanxiangqing:
            case R.id.zhuanyoulibao:
                ViewUiManager.getInstance().goV1ZhuanYouGifsActivity(getActivity());
                break;
            case R.id.duihuandian:
                ViewUiManager.getInstance().goZhuanYouExchangeActivity(getActivity());
                break;
            case R.id.jilulingqu:
                ViewUiManager.getInstance().goV1ZhuanYouDetailActivity(getActivity());
                break;
        }
    }


    /**
     * Reloads every time the screen comes to the front, so the total, badge and list refresh after
     * returning from any screen opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.homeTurnList();
    }


    /**
     * Left empty, so nothing changes on screen when a request starts.
     */
    @Override
    public void homeTurnListStart() {

    }

    public final ZhuanYouCenterActivityAdapter getZhuanYouCenterActivityAdapter() {
        return zhuanYouCenterActivityAdapter;
    }

    public final void setZhuanYouCenterActivityAdapter(ZhuanYouCenterActivityAdapter zhuanYouCenterActivityAdapter) {
        this.zhuanYouCenterActivityAdapter = zhuanYouCenterActivityAdapter;
    }

    /**
     * Read by the item click handler for the total integral; it is null before the first
     * successful load.
     */
    public final HomeTurnListResponse getHomeTurnListResponse() {
        return homeTurnListResponse;
    }

    public final void setHomeTurnListResponse(HomeTurnListResponse homeTurnListResponse) {
        this.homeTurnListResponse = homeTurnListResponse;
    }
}
