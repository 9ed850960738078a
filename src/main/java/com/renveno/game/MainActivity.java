/*
 * Hosts the app's four-tab bottom bar, swapping the tab fragments into one container, and acts as
 * the hub for navigation requests. On setup it builds the tabs, registers a package-change
 * receiver and the download listener, opens any pending ad target after a short delay, and records
 * the install channel in a content provider. SDK entries are routed to screens by their type
 * string in goTypeInfo2, which account switching, the category event and the first mobile login
 * all feed. Bus events switch tabs and then, after a delay, re-post events for the category tab.
 * Finished downloads are handed to the APK installer.
 */
package com.renveno.game;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseApplication;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.bean.SDKDataBean;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.QMUIStatusBarHelper;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.renveno.game.app.SApplication;
import com.renveno.game.bean.TabEntity;
import com.renveno.game.bean.emums.GameAdInfoType;
import com.renveno.game.bean.emums.GameCardStatusType;
import com.renveno.game.bean.rxbus.CategoryFragmentEvent;
import com.renveno.game.bean.rxbus.CategoryFragmentKaiFUEvent;
import com.renveno.game.bean.rxbus.ListTabKaiFuRefreshEvent;
import com.renveno.game.bean.rxbus.ListTabRefreshEvent;
import com.renveno.game.bean.rxbus.MainTabRefreshEvent;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.event.IConfigListener;
import com.renveno.game.receiver.InstallAppBroadcastReceiver;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.Home648ActivitysActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.fragment.CustomerFragment;
import com.renveno.game.view.hybrid.JumpUtils;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Container whose id is passed to setTabData, so the tab layout swaps each selected fragment
     * into it.
     */
    @BindView(R.id.fl_change)
    public FrameLayout fl_change;
    @BindView(R.id.mTabLayout_2)
    public CommonTabLayout mTabLayout_2;
    /**
     * Index order must match the icon lists and mFragments. Index 2, the customer-service tab,
     * gets its own status-bar treatment in onTabSelect.
     */
    private String[] mTitles = {
            "首页",
            "分类",
            "客服",
            "我的"
    };
    /**
     * Entries line up by index with mTitles. initBottomBar reads one entry for each title, so each
     * list needs at least as many entries as there are titles.
     */
    public List<Integer> mIconUnselectIds = Arrays.asList(R.drawable.home_default,
            R.drawable.category_default, R.drawable.customer_default, R.drawable.me_default);
    public List<Integer> mIconSelectIds = Arrays.asList(R.drawable.home_selected,
            R.drawable.category_selected, R.drawable.customer_selected, R.drawable.me_selected);
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long mExitTime = 0;
    /**
     * Filled in tab order by initBottomBar. Position i is the fragment shown for mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * setSystemUiVisibility replaces the whole flag set rather than adding to it, so each branch
     * passes the full combination. Dark status-bar icons and the transparent bar colour are only
     * applied from API 23.
     */
    public static void setStatusTransparentStyle(Window window, boolean darkFont) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= 23) {
            if (darkFont) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * When isDark is true, content is laid out under a transparent status bar. When it is false,
     * the bar turns white with dark icons. Below API 21 nothing changes.
     */
    public static void statusBarColor(boolean isDark, Activity activity) {
        //设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= 21) {
            View decor = activity.getWindow().getDecorView();
            if (isDark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getWindow().setStatusBarColor(Color.WHITE);
            }
        }
    }

    /**
     * Attempts a token login with the SDK's token and game id. On success only a toast is shown.
     * On failure the bean is routed to a screen through goTypeInfo2 instead.
     */
    @Override
    public void SwitchAccount(SDKDataBean sdkDataBean) {
        super.SwitchAccount(sdkDataBean);
        UserManager.getInstance().isUserLogined();
        OthersModelImpl.getInstance().getTokenSDKLogin(getActivity(), new IConfigListener() {
            @Override
            public void Success() {
                BaseProvider.provideToast().show(getActivity(), "登录成功");
            }

            @Override
            public void Error() {
                goTypeInfo2(sdkDataBean);
            }
        }, sdkDataBean.getToken(), sdkDataBean.getGameId());

    }

    @Override
    public void SwitchNoAccount(SDKDataBean sdkDataBean) {
        super.SwitchNoAccount(sdkDataBean);
        // Without an account, the login screen is opened.
        LoginActivity.enter(getActivity(),true);
    }

    /**
     * Setup entry point. The receiver is stored in a field before registration so onDestroy can
     * unregister it. The Aria registration is paired with the unRegister in onDestroy.
     */
    @Override
    public void TODO(Bundle savedInstanceState) {
        initBottomBar();
        mInstallAppBroadcastReceiver = new InstallAppBroadcastReceiver();
        registerInstallAppBroadcastReceiver();
        Aria.download(this).register();
        if (SApplication.getInstance().AdResponse != null) {
            // The sleep runs on a worker thread so the UI is not blocked. If it is interrupted,
            // the jump happens early. The UI work is posted back with runOnUiThread.
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                runOnUiThread(() -> {
                    // A GAME ad opens the game detail screen with its target as game_id. Any other
                    // type opens the target in the in-app browser.
                    if (SApplication.getInstance().AdResponse.getType() == GameAdInfoType.GAME) {
                        Bundle bundle = new Bundle();
                        bundle.putString("game_id", SApplication.getInstance().AdResponse.getTargetInfo());
                        ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
                    } else {
                        JumpUtils.jump2CommBrowserActivity(getActivity(), "", SApplication.getInstance().AdResponse.getTargetInfo(), true);
                    }
                    // Cleared after use so the same ad jump is not repeated.
                    SApplication.getInstance().AdResponse = null;
                });
            }).start();
        }
        initFloatView();
        try {
            //给sdk供应商添加渠道,可以查出来
            ContentValues values = new ContentValues();
            String channel = ChannelHelper.getChannel(this);
            values.put("name", channel);
            // Inserts the channel name when the cursor is null, when it has no rows, or when the
            // first row's name is empty. Example: one row whose name is an empty string leads to
            // an insert, while a row already holding a channel is left alone. Any exception is
            // only logged.
            Uri uri1 = Uri.parse("content://" + "com.renveno.game.sdkdeviceid" + "/" + "user");
            Cursor cursor = getContentResolver().query(uri1, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("name")))) {
                        getContentResolver().insert(uri1, values);
                    }
                } else {
                    getContentResolver().insert(uri1, values);
                }
                cursor.close();
            } else {
                getContentResolver().insert(uri1, values);
            }
        } catch (Exception e) {
            Log.e("zq_sdk", "渠道写入失败");
        }
    }

    /**
     * Dispatches on the bean's type string, and a null bean is ignored. GAME_ACCOUNT_RECOVERY and
     * BUY_COUPON_PACK open their screen only when the user is logged in, and otherwise open the
     * login screen. POINT_MENU and unmatched types do nothing.
     */
    @Override
    public void goTypeInfo2(SDKDataBean sdkDataBean) {
        super.goTypeInfo2(sdkDataBean);
        if (sdkDataBean != null) {
            if (sdkDataBean.getType().equals("MEMBER_CARD")) {
                // A member-card status of USERED opens the card purchase screen. Every other
                // status opens the card screen.
                if (UserManager.getInstance().getUserInfo().getMemberCardStatus() == GameCardStatusType.USERED) {
                    baseStartActivity(SavingMoneyCardBuyActivity.class);
                } else {
                    baseStartActivity(SavingMoneyCardActivity.class);
                }
            } else if (sdkDataBean.getType().equals("COUPON_CENTER")) {
                baseStartActivity(CouponRedemptionActivity.class);
            } else if (sdkDataBean.getType().equals("RANKING_LIST")) {
                ViewUiManager.getInstance().goV1RankingControllerListActivity(getActivity());
            } else if (sdkDataBean.getType().equals("NAV_THEME")) {
                // NAV_THEME and POINT_THEME open the same list screen. NAV_THEME passes its own
                // title, while POINT_THEME passes an empty one.
                Bundle bundle = new Bundle();
                bundle.putString("title", sdkDataBean.getTitle());
                bundle.putString("themeId", sdkDataBean.getTypeId());
                ViewUiManager.getInstance().goGameListMultiDataActivity(getActivity(), bundle);
            } else if (sdkDataBean.getType().equals("GAME_CATEGORY")) {
                // Handled by the ListTabRefreshEvent subscriber in setUpRxBus, which switches to
                // the category tab.
                KRxBus.post(new ListTabRefreshEvent());
            } else if (sdkDataBean.getType().equals("GAME_ACCOUNT_RECOVERY")) {
                if (UserManager.getInstance().isUserLogined()) {
                    ViewUiManager.getInstance().goXiaoHaoLayActivity(getActivity());
                } else {
                    LoginActivity.enter(getActivity(), true);
                }
            } else if (sdkDataBean.getType().equals("MOVE_GAME_WELFARE")) {
                ViewUiManager.getInstance().goZhuanYouCenterActivity(getActivity());
            } else if (sdkDataBean.getType().equals("POINT_GAMES") || sdkDataBean.getType().equals("GAME")) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", sdkDataBean.getTypeId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            } else if (sdkDataBean.getType().equals("POINT_THEME")) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("themeId", sdkDataBean.getTypeId());
                ViewUiManager.getInstance().goGameListMultiDataActivity(getActivity(), bundle);
            } else if (sdkDataBean.getType().equals("POINT_MENU")) {

            } else if (sdkDataBean.getType().equals("THEME_GIFT_PACK")) {
                startActivity(new Intent(MainActivity.this, Home648ActivitysActivity.class));
            } else if (sdkDataBean.getType().equals("BUY_COUPON_PACK")) {
                if (UserManager.getInstance().isUserLogined()) {
                    startActivity(new Intent(MainActivity.this, BuyVoucherActivity.class));
                } else {
                    LoginActivity.enter(MainActivity.this, true);
                }
            }
        }
    }

    /**
     * The four fragments are added in the same order as mTitles, because setTabData pairs tab i
     * with fragment i. Calling this twice would append duplicate tabs and fragments, since the
     * lists are never cleared.
     */
    public void initBottomBar() {
        StatusBarUtil.barActivityWithKeyboard(MainActivity.this, R.color.white, false);
        QMUIStatusBarHelper.translucent(this);
        mFragments.add(ViewUiManager.getInstance().goHomeFragment());
        mFragments.add(ViewUiManager.getInstance().getCategoryFragment());
        mFragments.add(new CustomerFragment());
        mFragments.add(ViewUiManager.getInstance().getMeFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds.get(i), mIconUnselectIds.get(i)));
        }
        mTabLayout_2.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2 gets the status-bar helper called with true. The other tabs get false
                // and are made translucent again. Every selection then ends by setting light
                // status-bar mode.
                if (position == 2) {
                    StatusBarUtil.barActivityWithKeyboard(MainActivity.this, R.color.white, true);
                } else {
                    StatusBarUtil.barActivityWithKeyboard(MainActivity.this, R.color.white, false);
                    QMUIStatusBarHelper.translucent(MainActivity.this);
                }
                QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // A press more than 2000 ms after the last recorded one only shows the toast and records
        // the time. Example: a press at 10000 ms shows the toast, and a press at 11500 ms gives
        // 1500, which is not above 2000, so the app exits.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            BaseProvider.provideToast().show(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().exitApp();
            super.onBackPressedSupport();
        }
    }

    /**
     * Applies the window styling here, before the layout is used: transparent status bar with
     * full-screen layout, plus FLAG_LAYOUT_IN_SCREEN.
     */
    @Override
    public int returnLayoutID() {
        statusBarColor(true, MainActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        return R.layout.activity_main;
    }

    public InstallAppBroadcastReceiver mInstallAppBroadcastReceiver;

    /**
     * Package added, replaced and removed broadcasts carry package: URIs, so the filter needs the
     * package data scheme in order to match them.
     */
    private void registerInstallAppBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        registerReceiver(mInstallAppBroadcastReceiver, intentFilter);
    }


    /**
     * Each subscriber posts its work onto the main-thread handler, because tab changes must happen
     * on the UI thread.
     */
    @Override
    public void setUpRxBus() {
        KRxBus.subscribe(this, MainTabRefreshEvent.class, event ->
                ThreadUtil.getMainThreadHandler().post(() -> mTabLayout_2.setCurrentTab(0)));
        KRxBus.subscribe(this, ListTabRefreshEvent.class, event ->
                ThreadUtil.getMainThreadHandler().post(() -> {
                    // Switches to the category tab first. A worker thread then waits 1000 ms
                    // before posting CategoryFragmentEvent with the incoming themeId, so the tab
                    // switch is made before the category event goes out.
                    mTabLayout_2.setCurrentTab(1);
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        runOnUiThread(() -> {
                            CategoryFragmentEvent event1 = new CategoryFragmentEvent();
                            event1.themeId = event.themeId;
                            KRxBus.post(event1);
                        });
                    }).start();

                }));
        KRxBus.subscribe(this, ListTabKaiFuRefreshEvent.class, event ->
                ThreadUtil.getMainThreadHandler().post(() -> {
                    // Same pattern with a 500 ms wait, forwarding the event's index inside a
                    // CategoryFragmentKaiFUEvent.
                    mTabLayout_2.setCurrentTab(1);
                    new Thread(() -> {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                        runOnUiThread(() -> KRxBus.post(new CategoryFragmentKaiFUEvent(event.index)));
                    }).start();

                }));
        // after the first login, open the entry handed over by the SDK
        KRxBus.subscribe(this, MobileLoginEvent.class, event ->
                ThreadUtil.getMainThreadHandler().post(() -> {
                    // The isLogin guard limits this routing to the first MobileLoginEvent on this
                    // activity instance. It does nothing when BaseApplication.dataSDK is null.
                    if (!isLogin) {
                        isLogin = true;
                        SDKDataBean dataSDK = BaseApplication.dataSDK;
                        if (dataSDK != null) {
                            goTypeInfo2(dataSDK);
                        }
                    }
                }));

    }

    /**
     * False until the first MobileLoginEvent is handled. It is never reset.
     */
    private boolean isLogin;

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause to the Jzvd video player when the activity pauses.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mInstallAppBroadcastReceiver != null) {
            unregisterReceiver(mInstallAppBroadcastReceiver);
        }
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Invoked through the download listener proxy. The work is posted to the main thread, where it
     * sets the ApkUtils.installApk flag and then installs the file at the task's download path.
     */
    public void taskComplete(DownloadTask task) {
        ThreadUtil.getMainThreadHandler().post(() -> {
            ApkUtils.installApk = true;
            File file = new File(task.getFilePath());
            ApkUtils.installApk(file);
        });
    }
}
