/*
 * Builds the category screen's three pager pages and styles its tabs with a custom view whose text
 * becomes bold and larger when selected. bindTabWithViewPager fills the pager with fragments
 * supplied by the ViewUiManager singleton and links the inherited TabLayout to it. It then swaps
 * each tab for the custom layout and installs the selection listener that calls updateTabItem.
 * updateTabItem depends on each tab already having that custom view, so it must only run after the
 * loop in bindTabWithViewPager.
 */
package com.renveno.game.viewv1.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView

import com.google.android.material.tabs.TabLayout
import com.renveno.game.R
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.view.adapter.UserGamePagerAdapter
import com.renveno.game.view.fragment.CategoryCommendFragment
import com.renveno.game.view.fragment.CategoryFragment
import com.renveno.game.view.fragment.CategoryOpenClothingFragment
import com.renveno.game.view.fragment.CategoryOpenTestFragment

//版本1的分类页面
class V1CategoryFragment : CategoryFragment() {
    @BindView(R.id.v1search)
    lateinit var v1search: ImageView
    /**
     * 获取布局View的ID
     */
    override fun returnLayoutID(): Int {
        return R.layout.v1fragment_category
    }

    /**
     * 绑定Tab和ViewPager的关系
     */
    override fun bindTabWithViewPager() {
        val listFragments: MutableList<Fragment> = ArrayList<Fragment>()
        val commendFragment: CategoryCommendFragment = ViewUiManager.getInstance().getCategoryCommendFragment()
        // The recommend page is also kept in the inherited field, while the other two pages are
        // reachable only through the pager adapter.
        categoryCommendFragment = commendFragment
        listFragments.add(commendFragment)
        val categoryOpenClothingFragment: CategoryOpenClothingFragment =
            ViewUiManager.getInstance().getCategoryOpenClothingFragment()
        listFragments.add(categoryOpenClothingFragment)
        val openTestFragment: CategoryOpenTestFragment = ViewUiManager.getInstance().getCategoryOpenTestFragment()
        listFragments.add(openTestFragment)
        val pagerAdapter = UserGamePagerAdapter(childFragmentManager, titles, listFragments)
        // A limit equal to the page count (three) keeps every page alive, so switching tabs does
        // not recreate them.
        myGmViewpager.offscreenPageLimit = listFragments.size
        myGmViewpager.adapter = pagerAdapter
        myGmViewpager.currentItem = 0
        myGmViewpager.offscreenPageLimit = listFragments.size
        // setupWithViewPager builds one tab per adapter page, so the custom views have to be set
        // after this call.
        myGmTab.setupWithViewPager(myGmViewpager)

        val mTabCount: Int = pagerAdapter.getCount()
        for (i in 0..mTabCount - 1) {
            // If any tab is missing, the method returns at once. That skips the remaining tabs,
            // the selection listener and the search click handler.
            val tab = myGmTab.getTabAt(i) ?: return
            tab.setCustomView(R.layout.v1tablayout_item)
            var view: View = tab.customView!!
            var tabItemTitle: TextView = view.findViewById(R.id.tab_item_tv)
            // titles must hold at least as many entries as the adapter has pages, or this index
            // throws.
            tabItemTitle.text = titles[i]
            // The first page is already current before the listener exists, so the first tab is
            // styled as selected by hand here.
            if (i == 0) {
                updateTabItem(tab, true)
            }
        }
        myGmTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabItem(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabItem(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // The search icon opens the game search screen, using this fragment's host activity.
        v1search.setOnClickListener {
            ViewUiManager.getInstance().goSearchGameActivity(activity)
        }
    }

    /**
     * 更新Tab的状态
     * @param tab Tab
     * @param selected 是否选中
     */
    override fun updateTabItem(tab: TabLayout.Tab, selected: Boolean) {
        // This throws if the tab has no custom view; only tabs set up in the loop above have one.
        var view: View = tab.customView!!
        // tabTextView is an inherited field that is overwritten on each call, so it points at
        // whichever tab was styled last.
        tabTextView = view.findViewById(R.id.tab_item_tv)
        tabTextView.isSelected = selected
        if (selected) {
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Sizes are in scaled pixels, so both the 20 and 16 values follow the user's font-size
            // setting.
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        } else {
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
        // Alpha is set to fully opaque in both states, so the states differ only by the selection
        // flag, weight and size.
        tabTextView.alpha = 1f

    }

}
