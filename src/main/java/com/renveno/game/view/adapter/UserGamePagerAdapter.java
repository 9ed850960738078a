package com.renveno.game.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.view.adapter.CommTitlePagerAdapter;

import java.util.List;

/**
 * Pager of ready-made fragments with one tab title per page (titles[i] names fragments[i]), so
 * TabLayout.setupWithViewPager can label the tabs.
 */
public class UserGamePagerAdapter extends CommTitlePagerAdapter {

    public UserGamePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
