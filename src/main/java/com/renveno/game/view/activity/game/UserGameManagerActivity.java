/*
 * Shows the user's games as three tabs in a ViewPager. Each tab holds a fragment from
 * ViewUiManager that is told its position through an "index" argument. Tab titles come from
 * titles, and TabLayout is linked to the pager so tabs and pages stay in step.
 */
package com.renveno.game.view.activity.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.UserGamePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏页面
 */
public class UserGameManagerActivity extends BaseActivity {
    @BindView(R.id.my_gm_tab)
    public TabLayout tabLayout;
    @BindView(R.id.my_gm_viewpager)
    public ViewPager viewPager;

    private String[] titles = new String[]{"正在玩","已关注","已预约"};

    private void bindTabWithViewPager() {
        List<Fragment> pagers = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = ViewUiManager.getInstance().getUserGameInfoFragment();
            Bundle bundle = new Bundle();
            // Position i pairs each fragment with titles[i], so 0 is the first tab.
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            pagers.add(fragment);
        }
        UserGamePagerAdapter adapter = new UserGamePagerAdapter(getSupportFragmentManager(), titles, pagers);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The limit equals the page count, so all three fragments stay alive while switching tabs.
        viewPager.setOffscreenPageLimit(pagers.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        bindTabWithViewPager();
    }

    @Override
    public int returnLayoutID() {
        // The title bar is set up here, before the layout id is returned.
        setTitleBar();
        return R.layout.activity_user_game;
    }

    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("我的游戏", (View v) -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }
}
