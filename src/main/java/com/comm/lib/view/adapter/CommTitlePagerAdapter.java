/*
 * Supplies pages and tab titles to a pager. Pages come either from a ready list of fragments or
 * from an array of classes, and with the array a new fragment is built each time a page is
 * requested. When the class array is set, it decides both the page count and page creation. Titles
 * are looked up by the same position.
 */
package com.comm.lib.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class CommTitlePagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public Class[] fragmentsCls;
    private String[] titles;

    public CommTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public CommTitlePagerAdapter(FragmentManager fm, Class[] fragmentsCls, String[] titles){
        super(fm);
        this.fragmentsCls = fragmentsCls;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The list constructor leaves fragmentsCls null, so the list size is used. The class
        // constructor leaves fragments null, so the array length is used.
        return (fragmentsCls == null) ? fragments.size() : fragmentsCls.length;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            if (fragmentsCls != null) {
                // Each call builds a new instance through the class's public no-argument
                // constructor. The cast requires every class in the array to be a SupportFragment.
                SupportFragment f = (SupportFragment) fragmentsCls[position].newInstance();
                return f;
            } else if (fragments != null) {
                return fragments.get(position);
            }
        } catch (InstantiationException e) {
            // Reflection failures become an unchecked exception that names the class, because
            // getItem cannot declare checked exceptions.
            throw new IllegalStateException("Cannot instantiate page " + fragmentsCls[position].getName(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot instantiate page " + fragmentsCls[position].getName(), e);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least getCount() entries, or this throws ArrayIndexOutOfBoundsException
        // for the positions past its end.
        return titles[position];
    }



}
