package com.renveno.game.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPFragment;
import com.google.android.material.tabs.TabLayout;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;
import com.orhanobut.logger.Logger;
import com.renveno.game.R;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.emums.GameCardStatusType;
import com.renveno.game.bean.emums.menuEnums;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.GameMenuResponse;
import com.renveno.game.bean.response.HomeAdResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.bean.rxbus.ListTabKaiFuRefreshEvent;
import com.renveno.game.bean.rxbus.ListTabRefreshEvent;
import com.renveno.game.bean.rxbus.MobileLoginEvent;
import com.renveno.game.bean.rxbus.UserInfoTokenEvent;
import com.renveno.game.bean.vo.HomeTitleBean;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.HomeContract;
import com.renveno.game.presenter.HomePresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.Home648ActivitysActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.adapter.HomeViewPagerFragmentAdapter;
import com.renveno.game.view.widget.NoSlidingViewPager;
import com.renveno.game.view.widget.SearchEditText;
import com.renveno.game.view.widget.dialog.HomeAdDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 顶部搜索栏、消息(未读角标)与下载图标; 服务端菜单里每个 NEW_HOME 菜单成为一个页签
 * (第一个页签固定为"推荐"), 其余菜单作为可点击的入口放在 add_tab 里。进入时还会检查新版本
 * 和首页弹窗广告。
 */
public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.View {

    /**
     * 首页弹窗广告勾选"今日不再显示"的时间 (毫秒字符串); 同一天内不再弹出。
     */
    public static final String SP_HOME_AD_HIDE_DAY = "sp_home_ad_hide_day";

    /**
     * Ids inside the tab item layouts (tablayout_item, v1tablayout_item), not in this page's layout.
     */
    private static final int TAB_TEXT_ID = R.id.tab_item_tv;
    private static final int TAB_ICON_ID = R.id.icon;

    @BindView(R.id.hm_tab_view)
    public TabLayout tab;
    @BindView(R.id.hm_viewpager)
    public NoSlidingViewPager mViewPager;
    @BindView(R.id.home_msg_icon)
    public RelativeLayout homeMsgIcon;
    @BindView(R.id.home_download_icon)
    public ImageView homeDownloadIcon;
    @BindView(R.id.bs_search_edit)
    public SearchEditText bsSearchEdit;
    @BindView(R.id.bs_search_ll)
    public LinearLayout bsSearchLl;
    @BindView(R.id.home_top_rl)
    public RelativeLayout homeTopRl;
    @BindView(R.id.add_tab)
    public LinearLayout add_tab;
    @BindView(R.id.messageId)
    public TextView messageId;

    /**
     * The menus last served; the pages are built from them.
     */
    public List<GameMenuResponse> responsesList;
    /**
     * One title per pager page, in page order: titles.get(i) belongs to tab i.
     */
    public List<HomeTitleBean> titles = new ArrayList<>();
    public UnReadsMessageBean unReadsMessageBean;
    public TextView tabTextView;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_home;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The search box only leads to the search page; typing happens there.
        bsSearchEdit.setFocusable(false);
        bsSearchEdit.setOnClickListener(v -> ViewUiManager.getInstance().goSearchGameActivity(getActivity()));
        messageId.setVisibility(View.GONE);
        pageStateManager = PageStateManager.initWhenUse(mViewPager, new PageStateConfig() {
            @Override
            public void onRetry(View retryView) {
                presenter.getHomeMenus();
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }
        });
        presenter.getHomeMenus();
        presenter.getNewVersion(new BaseRequest());
        presenter.getHomeAd(new BaseRequest());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The badge is refreshed each time the home tab is shown again (after reading messages,
        // logging in or out).
        refreshUnReads();
    }

    private void refreshUnReads() {
        if (UserManager.getInstance().isUserLogined()) {
            presenter.getUnReads();
        } else {
            getUnReads(null);
        }
    }

    @Override
    public void setUpRxBus() {
        KRxBus.subscribe(this, MobileLoginEvent.class, event -> ThreadUtil.getMainThreadHandler().post(() -> {
            if (messageId != null) {
                refreshUnReads();
            }
        }));
        KRxBus.subscribe(this, UserInfoTokenEvent.class, event -> ThreadUtil.getMainThreadHandler().post(() -> {
            if (messageId != null) {
                getUnReads(null);
            }
        }));
    }

    @OnClick({R.id.home_msg_icon, R.id.home_download_icon, R.id.bs_search_ll})
    // 消息需要先登录
    @LoginVerify({R.id.home_msg_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_msg_icon:
                ViewUiManager.getInstance().goMessageCenterActivity(getActivity(), unReadsMessageBean);
                break;
            case R.id.home_download_icon:
                ViewUiManager.getInstance().goGameDownloadActivity(getActivity());
                break;
            case R.id.bs_search_ll:
                ViewUiManager.getInstance().goSearchGameActivity(getActivity());
                break;
        }
    }

    @Override
    public void getHomeMenusStart() {
        // The titles are rebuilt with the pages from the menus about to arrive.
        titles.clear();
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getHomeMenusSuccess(List<GameMenuResponse> response) {
        hidePbDialog();
        pageStateManager.showContent();
        bindTabWithViewPager(response);
    }

    @Override
    public void getHomeMenusError(String msg) {
        hidePbDialog();
        // Pages already built stay; only a home without pages shows the error (tap to retry).
        if (mViewPager.getAdapter() == null) {
            pageStateManager.showError(msg);
        }
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    /**
     * 根据菜单构建页签: "推荐" + 每个 NEW_HOME 菜单一个 RecommendFragment(themeId); 其余菜单放进
     * add_tab, 点击打开对应页面。
     */
    private void bindTabWithViewPager(List<GameMenuResponse> menus) {
        responsesList = menus == null ? new ArrayList<>() : menus;
        // 审核状态下屏蔽下载
        homeDownloadIcon.setVisibility(ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl() ? View.GONE : View.VISIBLE);

        titles.clear();
        List<Fragment> fragmentList = new ArrayList<>();
        HomeTitleBean recommend = new HomeTitleBean();
        recommend.setTitle("推荐");
        titles.add(recommend);
        fragmentList.add(ViewUiManager.getInstance().goRecommendFragment());

        add_tab.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (GameMenuResponse menu : responsesList) {
            if (menu.getMenuEnums() == menuEnums.NEW_HOME) {
                HomeTitleBean bean = new HomeTitleBean();
                bean.setTitle(menu.getName());
                // icon[1] 选中图, icon[0] 未选中图
                if (menu.getIcon() != null && menu.getIcon().size() > 1) {
                    bean.setIcon(menu.getIcon().get(1));
                    bean.setUnIcon(menu.getIcon().get(0));
                }
                titles.add(bean);
                RecommendFragment themeFragment = ViewUiManager.getInstance().goRecommendFragment();
                themeFragment.setData(menu.getThemeId());
                fragmentList.add(themeFragment);
            } else if (menu.getMenuEnums() != null && menu.getMenuEnums() != menuEnums.RECOMMEND) {
                View item = inflater.inflate(R.layout.tablayout_item, add_tab, false);
                TextView itemTv = item.findViewById(TAB_TEXT_ID);
                itemTv.setText(menu.getName());
                item.setOnClickListener(v -> openMenu(menu));
                add_tab.addView(item);
            }
        }

        HomeViewPagerFragmentAdapter adapter = new HomeViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList);
        // Every page stays alive once created.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(adapter);
        tab.clearOnTabSelectedListeners();
        tab.setupWithViewPager(mViewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tab.getTabAt(i);
            if (tabAt == null) continue;
            tabAt.setCustomView(R.layout.tablayout_item);
            TextView textView = tabAt.getCustomView().findViewById(TAB_TEXT_ID);
            textView.setText(titles.get(i).getTitle());
            updateTabItem(tabAt, i == mViewPager.getCurrentItem());
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                updateTabItem(selected, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
                updateTabItem(unselected, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {

            }
        });
    }

    /**
     * 更新页签样式: 选中粗体 20sp, 未选中常规 16sp; 布局里有图标且菜单给了图标时, 显示选中/未选中图。
     */
    public void updateTabItem(TabLayout.Tab tab, boolean isSelect) {
        View custom = tab.getCustomView();
        if (custom == null) return;
        tabTextView = custom.findViewById(TAB_TEXT_ID);
        if (tabTextView != null) {
            tabTextView.setSelected(isSelect);
            tabTextView.setTypeface(Typeface.defaultFromStyle(isSelect ? Typeface.BOLD : Typeface.NORMAL));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelect ? 20 : 16);
        }
        ImageView icon = custom.findViewById(TAB_ICON_ID);
        int position = tab.getPosition();
        if (icon != null && position >= 0 && position < titles.size()) {
            HomeTitleBean bean = titles.get(position);
            String url = isSelect ? bean.getIcon() : bean.getUnIcon();
            if (!TextUtils.isEmpty(url)) {
                DGlideManager.loadImage(url, icon);
            }
        }
    }

    /**
     * 非页签菜单的点击: 打开菜单类型对应的页面 (与首页广告、SDK 跳转的类型一致)。
     */
    public void openMenu(GameMenuResponse menu) {
        menuEnums type = menu.getMenuEnums();
        if (type == null) return;
        switch (type) {
            case NAV_THEME:
                Bundle bundle = new Bundle();
                bundle.putString("title", menu.getName());
                bundle.putString("themeId", menu.getThemeId());
                ViewUiManager.getInstance().goGameListMultiDataActivity(getActivity(), bundle);
                break;
            case RANKING_LIST:
                ViewUiManager.getInstance().goV1RankingControllerListActivity(getActivity());
                break;
            case COUPON_CENTER:
                baseStartActivity(CouponRedemptionActivity.class);
                break;
            case MEMBER_CARD:
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getActivity(), true);
                } else if (UserManager.getInstance().getUserInfo().getMemberCardStatus() == GameCardStatusType.USERED) {
                    baseStartActivity(SavingMoneyCardBuyActivity.class);
                } else {
                    baseStartActivity(SavingMoneyCardActivity.class);
                }
                break;
            case GAME_CATEGORY:
                ListTabRefreshEvent categoryEvent = new ListTabRefreshEvent();
                categoryEvent.themeId = menu.getThemeId();
                KRxBus.post(categoryEvent);
                break;
            case OPEN_SERVER:
                KRxBus.post(new ListTabKaiFuRefreshEvent(1));
                break;
            case OPEN_TEST:
                KRxBus.post(new ListTabKaiFuRefreshEvent(2));
                break;
            case GAME_ACCOUNT_RECOVERY:
                if (UserManager.getInstance().isUserLogined()) {
                    ViewUiManager.getInstance().goXiaoHaoLayActivity(getActivity());
                } else {
                    LoginActivity.enter(getActivity(), true);
                }
                break;
            case MOVE_GAME_WELFARE:
                ViewUiManager.getInstance().goZhuanYouCenterActivity(getActivity());
                break;
            case THEME_GIFT_PACK:
                baseStartActivity(Home648ActivitysActivity.class);
                break;
            case BUY_COUPON_PACK:
                if (UserManager.getInstance().isUserLogined()) {
                    baseStartActivity(BuyVoucherActivity.class);
                } else {
                    LoginActivity.enter(getActivity(), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 首页弹窗广告: 没有广告 (null) 或当天已勾选不再显示时不弹出。
     */
    @Override
    public void getHomeAd(HomeAdResponse data) {
        if (data == null || TextUtils.isEmpty(data.getCover()) || getActivity() == null) return;
        String hideDay = KSPManager.getInstance().getString(SP_HOME_AD_HIDE_DAY, "");
        if (DateUtils.isSameData(hideDay, System.currentTimeMillis() + "")) return;
        SProvider.provideSDialog().openHomeAdDialog(getActivity(), data, 0, new HomeAdDialog.MyHomeAdDialogListener() {
            @Override
            public void close() {

            }

            @Override
            public void Success(boolean isOneDay, int pos) {
                if (isOneDay) {
                    KSPManager.getInstance().putString(SP_HOME_AD_HIDE_DAY, System.currentTimeMillis() + "");
                } else {
                    KSPManager.getInstance().remove(SP_HOME_AD_HIDE_DAY);
                }
            }
        });
    }

    @Override
    public void getHomeAdError(String msg) {
        Logger.d("获取首页广告失败" + msg);
    }

    /**
     * The server answers a version only when it is newer than this build's (else null).
     */
    @Override
    public void getNewVersion(UpdateBean data) {
        if (data == null || getActivity() == null) return;
        SProvider.provideSDialog().openUpdateDialog(getActivity(), data, dialog -> {
        });
    }

    /**
     * 未读消息角标: 三类消息未读数之和, 为 0 (或未登录) 时隐藏。
     */
    @Override
    public void getUnReads(UnReadsMessageBean data) {
        unReadsMessageBean = data;
        if (messageId == null) return;
        int msgCount = data == null ? 0 : data.getSystemUnread() + data.getReplyUnread() + data.getLikeUnread();
        if (msgCount > 0) {
            messageId.setVisibility(View.VISIBLE);
            messageId.setText(msgCount > 99 ? "99+" : msgCount + "");
        } else {
            messageId.setVisibility(View.GONE);
        }
    }
}
