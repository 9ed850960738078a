/*
 * Hosts three pages in a ViewPager linked to a TabLayout with custom tab views, and emphasizes the
 * selected tab's text. The pager is built lazily in bindTabWithViewPager, and a non-null
 * categoryCommendFragment marks that it has run. Bus events from elsewhere switch pages and can
 * pass a category id to the first page through its setData.
 */
package com.renveno.game.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;
import com.renveno.game.bean.rxbus.CategoryFragmentEvent;
import com.renveno.game.bean.rxbus.CategoryFragmentKaiFUEvent;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.adapter.UserGamePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分类
 */
public class CategoryFragment extends BaseFragment {

    @BindView(R.id.my_gm_tab)
    public TabLayout myGmTab;
    @BindView(R.id.my_gm_viewpager)
    public ViewPager myGmViewpager;

    /**
     * Titles in pager order. bindTabWithViewPager indexes this array by tab position, so its
     * length must match the fragment list.
     */
    public String[] titles = {"推荐", "开服", "开测"};
    public TextView tabTextView;
    /**
     * Set inside bindTabWithViewPager. onLazyInitView and the bus handler test it for null to
     * decide whether the pager still has to be built.
     */
    public CategoryCommendFragment categoryCommendFragment;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_category;
    }

    public void bindTabWithViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(categoryCommendFragment = ViewUiManager.getInstance().getCategoryCommendFragment());
        list.add(ViewUiManager.getInstance().getCategoryOpenClothingFragment());
        list.add(ViewUiManager.getInstance().getCategoryOpenTestFragment());
        UserGamePagerAdapter userGamePagerAdapter = new UserGamePagerAdapter(getChildFragmentManager(), titles, list);
        // An offscreen limit equal to the page count keeps every page alive while tabs change, so
        // each page keeps its loaded state.
        myGmViewpager.setOffscreenPageLimit(list.size());
        myGmViewpager.setAdapter(userGamePagerAdapter);
        myGmViewpager.setCurrentItem(0);
        myGmViewpager.setOffscreenPageLimit(list.size());
        // setupWithViewPager recreates the tabs from the adapter, which is why the custom views
        // are attached after this call.
        myGmTab.setupWithViewPager(myGmViewpager);
        for (int i = 0; i < userGamePagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = myGmTab.getTabAt(i);
            if (tabAt == null) return;
            tabAt.setCustomView(R.layout.tablayout_item);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tab_item_tv);
            textView.setText(titles[i]);
            // Only the first tab is styled as selected here, matching setCurrentItem(0). Later
            // changes go through the listener below.
            if (i == 0) {
                updateTabItem(tabAt, true);
            }
        }
        myGmTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabItem(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabItem(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (categoryCommendFragment == null) {
            bindTabWithViewPager();
        }
    }

    @Override
    public void setUpRxBus() {
        // Posting to the main thread handler lets these handlers touch views whatever thread the
        // bus delivers on. An empty themeId only shows the first page. Otherwise the pager is
        // built if needed so setData can be called, and setData stores the id even if that page
        // has not loaded its categories.
        KRxBus.subscribe(this, CategoryFragmentEvent.class, msg -> {
            ThreadUtil.getMainThreadHandler().post(() -> {
                if (TextUtils.isEmpty(msg.themeId)) {
                    myGmViewpager.setCurrentItem(0);
                } else {
                    myGmViewpager.setCurrentItem(0);
                    if (categoryCommendFragment == null) {
                        bindTabWithViewPager();
                    }
                    categoryCommendFragment.setData(msg.themeId);
                }
            });
        });

        KRxBus.subscribe(this, CategoryFragmentKaiFUEvent.class, msg -> {
            ThreadUtil.getMainThreadHandler().post(() -> {
                // msg.index is used directly as the pager position; ViewPager clamps values
                // outside 0 to 2.
                myGmViewpager.setCurrentItem(msg.index);
            });
        });
    }

    /**
     * Selected tabs get bold 20sp text at 0.9 alpha, unselected ones normal 16sp text at 0.6.
     * tabTextView only holds the last tab styled.
     */
    public void updateTabItem(TabLayout.Tab tab, boolean isSelect) {
        tabTextView = tab.getCustomView().findViewById(R.id.tab_item_tv);
        tabTextView.setSelected(isSelect);
        if (isSelect) {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tabTextView.setAlpha(0.9f);

        } else {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTextView.setAlpha(0.6f);
        }
    }
}
