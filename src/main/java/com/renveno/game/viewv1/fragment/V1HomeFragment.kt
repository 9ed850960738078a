/*
 * Builds the v1 home screen from a menu list that the base class passes to getHomeMenusSuccess.
 * Menus of type NEW_HOME become ViewPager pages after a fixed first recommend page. Every other
 * menu becomes a clickable view in add_tab that opens an activity instead of a page. The titles
 * list and fragmentList are filled in the same order, so page n and titles[n] describe the same
 * tab when the custom tab views are built.
 */
package com.renveno.game.viewv1.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import com.renveno.game.R
import com.renveno.game.bean.emums.menuEnums
import com.renveno.game.bean.response.GameMenuResponse
import com.renveno.game.bean.vo.HomeTitleBean
import com.renveno.game.comm.ConfigUtils
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.view.activity.user.CouponRedemptionActivity
import com.renveno.game.view.adapter.HomeViewPagerFragmentAdapter
import com.renveno.game.view.fragment.HomeFragment

class V1HomeFragment : HomeFragment() {

    override fun getHomeMenusSuccess(responses: List<GameMenuResponse>) {
        hidePbDialog()
        pageStateManager.showContent()
        bindTabWithViewPager(responses)
    }

    override fun returnLayoutID(): Int {
        return R.layout.v1fragment_home
    }

    @BindView(R.id.v1search)
    lateinit var v1search: ImageView

    @OnClick
    override fun onViewClicked(view: View) {
        // The base class handles its own clicks first; this override adds only the v1search case.
        super.onViewClicked(view)
        when (view.id) {
            R.id.v1search -> {
                ViewUiManager.getInstance().goSearchGameActivity(activity)
            }
        }
    }
    override fun onLazyInitView(bundle: Bundle?) {
        super.onLazyInitView(bundle)
    }


    /**
     * 根据菜单数据构建ViewPager页面，并为Tab设置自定义样式
     */
    private fun bindTabWithViewPager(responsesList: List<GameMenuResponse>?) {
        // A null or empty list returns at once and leaves the existing pages and shortcut views
        // untouched.
        if (responsesList == null || responsesList.size == 0) return
        this.responsesList = responsesList
        //如果是审核状态，要屏蔽下载
        when (ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl) {
            true -> {
                homeDownloadIcon.visibility = View.GONE
            }
            else -> {
                homeDownloadIcon.visibility = View.VISIBLE
            }
        }

        // The recommend title goes in first to match the recommend fragment at index 0 of
        // fragmentList.
        val bean = HomeTitleBean()
        bean.title="推荐"
        titles.add(bean)

        val fragmentList: MutableList<Fragment> = ArrayList()

        // Shortcut views from an earlier binding are removed before the new ones are added.
        add_tab.removeAllViews()

        val recommendFragment = ViewUiManager.getInstance().goRecommendFragment()
        fragmentList.add(recommendFragment)


        //绑定
        for (i in responsesList.indices) {
            // Example: menus [NEW_HOME A, NAV_THEME B, NEW_HOME C] give pages [recommend, A, C],
            // titles [推荐, A, C] and a single shortcut view B in add_tab.
            if (responsesList[i].menuEnums == menuEnums.NEW_HOME) {
                val bean = HomeTitleBean()
                bean.title=responsesList[i].name
                // The icon list needs at least two entries: element 1 becomes icon and element 0
                // becomes unIcon. With fewer entries, icon stays unset and the tab later shows its
                // title text instead.
                if(responsesList[i].icon!=null&& responsesList[i].icon.size>1){
                    bean.icon=responsesList[i].icon[1] as String
                    bean.unIcon=responsesList[i].icon[0] as String
                }
                titles.add(bean)

                val readyType: menuEnums? = responsesList[i].menuEnums
                val themeId: String? = responsesList[i].themeId

                // Each NEW_HOME page is another recommend fragment, given its themeId through
                // setData.
                val themeRankingControllerFragment = ViewUiManager.getInstance().goRecommendFragment()
                if (readyType != null) {
                    themeRankingControllerFragment.setData(themeId)
                }
                fragmentList.add(themeRankingControllerFragment)
            } else {
                val inflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.v1tablayout_item, null)
                val titleTV: TextView = view.findViewById(R.id.tab_item_tv)
                titleTV.text = responsesList[i].name

                // index captures this iteration's position for the click lambda, which reads the
                // menu again when the view is tapped.
                val index=i
                view.setOnClickListener {
                    val readyType: menuEnums? = responsesList[index].menuEnums

                    // NAV_THEME passes the menu name and themeId as the "title" and "themeId"
                    // extras. Menu types other than the three listed do nothing on tap.
                    when (readyType) {
                        menuEnums.NAV_THEME -> {
                            val bundle = Bundle()
                            val title: String? = responsesList[index].name
                            bundle.putString("title", title)
                            bundle.putString("themeId", responsesList[index].themeId)
                            ViewUiManager.getInstance().goGameListMultiDataActivity(activity, bundle)
                        }
                        menuEnums.RANKING_LIST -> {
                            ViewUiManager.getInstance().goV1RankingControllerListActivity(activity)
                        }
                        menuEnums.COUPON_CENTER -> {
                            baseStartActivity(CouponRedemptionActivity::class.java)
                        }
                        else -> {}
                    }
                }
                add_tab.addView(view)
            }
        }

        val homeViewPagerFragmentAdapter = HomeViewPagerFragmentAdapter(childFragmentManager, fragmentList)

        // Setting the offscreen limit to the page count keeps every page fragment alive once it is
        // created.
        mViewPager.offscreenPageLimit = fragmentList.size
        mViewPager.adapter = homeViewPagerFragmentAdapter

        // setupWithViewPager creates one tab per adapter page, and the loop below gives each tab a
        // custom view.
        tab.setupWithViewPager(mViewPager)
        val tabCount = homeViewPagerFragmentAdapter.count
        if (tabCount > 0) {
            var index = 0
            while (index < tabCount) {
                // If a tab is missing, the whole method returns here, and the selection listener
                // below is never added.
                val tab = tab.getTabAt(index) ?: return
                tab.setCustomView(R.layout.v1tablayout_item)
                val textView = tab.customView!!.findViewById<View>(R.id.tab_item_tv) as TextView
                val icon = tab.customView!!.findViewById<View>(R.id.icon) as ImageView
                // A tab with a selected icon shows only its icon view, and a tab without one shows
                // only its title text.
                if(TextUtils.isEmpty(titles[index].icon)){
                    textView.text = titles[index].title
                    icon.visibility=View.GONE
                    textView.visibility=View.VISIBLE
                }else{
                    icon.visibility=View.VISIBLE
                    textView.visibility=View.GONE
                }
                // Tab 0 starts in the selected style, matching the ViewPager's initial page.
                if (index == 0) {
                    updateTabItem(tab, true)
                } else {
                    updateTabItem(tab, false)
                }
                index++
            }
        }
        // From here on, updateTabItem restyles tabs as the selection changes, and reselecting a
        // tab does nothing.
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabItem(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabItem(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

}
