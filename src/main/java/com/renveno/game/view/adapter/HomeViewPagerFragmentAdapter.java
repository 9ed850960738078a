package com.renveno.game.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.view.adapter.CommTitlePagerAdapter;

import java.util.List;

/**
 * Pager of the home pages. It has no titles: the home tabs get custom views after
 * TabLayout.setupWithViewPager, so every page title is empty.
 */
public class HomeViewPagerFragmentAdapter extends CommTitlePagerAdapter {

    public HomeViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
