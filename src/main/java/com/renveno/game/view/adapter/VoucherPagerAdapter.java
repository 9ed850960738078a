package com.renveno.game.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.view.adapter.CommTitlePagerAdapter;

import java.util.List;

/**
 * Pager of the voucher lists (unused, used, expired), titled by the matching entry of titles.
 */
public class VoucherPagerAdapter extends CommTitlePagerAdapter {

    public VoucherPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
