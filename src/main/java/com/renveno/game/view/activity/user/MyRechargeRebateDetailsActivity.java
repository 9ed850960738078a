/*
 * Shows rebate and benefit applications in five tabs, each a pager page for one audit status, with
 * the first page holding the unfiltered list. Tab labels use a custom layout, and the selected tab
 * is drawn bold, larger and more opaque by a selection listener.
 */
package com.renveno.game.view.activity.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;
import com.renveno.game.bean.emums.AuditStatus;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.MyRechargeRebateDetailsAdapter;
import com.renveno.game.view.adapter.UserGamePagerAdapter;
import com.renveno.game.view.fragment.MyRechargeRebateDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRechargeRebateDetailsActivity extends BaseActivity {
    @BindView(R.id.my_gm_tab)
    public TabLayout myGmTab;
    @BindView(R.id.my_gm_viewpager)
    public ViewPager myGmViewpager;
    public MyRechargeRebateDetailsAdapter myRechargeRebateDetailsAdapter;
    private String[] titles = new String[]{"全部", "平台审核", "游戏商审核", "已发放", "追加发放"};
    /**
     * Reused scratch reference; it ends up pointing at the text view of the last tab restyled.
     */
    public TextView tabTextView;

    @Override
    public void TODO(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("返利/福利申请");

        List<Fragment> fragments=new ArrayList<>();

        MyRechargeRebateDetailsFragment myRechargeRebateDetailsFragment = ViewUiManager.getInstance().getMyRechargeRebateDetailsFragment();
        // Each page gets its status through setData; null is passed for the unfiltered first page.
        myRechargeRebateDetailsFragment.setData(null);
        fragments.add(myRechargeRebateDetailsFragment);

        MyRechargeRebateDetailsFragment myRechargeRebateDetailsFragment1 = ViewUiManager.getInstance().getMyRechargeRebateDetailsFragment();
        myRechargeRebateDetailsFragment1.setData(AuditStatus.PLATFORMAUDIT);
        fragments.add(myRechargeRebateDetailsFragment1);

        MyRechargeRebateDetailsFragment myRechargeRebateDetailsFragment2 = ViewUiManager.getInstance().getMyRechargeRebateDetailsFragment();
        myRechargeRebateDetailsFragment2.setData(AuditStatus.CPAUDIT);
        fragments.add(myRechargeRebateDetailsFragment2);

        MyRechargeRebateDetailsFragment myRechargeRebateDetailsFragment3 = ViewUiManager.getInstance().getMyRechargeRebateDetailsFragment();
        myRechargeRebateDetailsFragment3.setData(AuditStatus.ISSUED);
        fragments.add(myRechargeRebateDetailsFragment3);

        MyRechargeRebateDetailsFragment myRechargeRebateDetailsFragment4 = ViewUiManager.getInstance().getMyRechargeRebateDetailsFragment();
        myRechargeRebateDetailsFragment4.setData(AuditStatus.ADDSUED);
        fragments.add(myRechargeRebateDetailsFragment4);

        UserGamePagerAdapter adapter = new UserGamePagerAdapter(getSupportFragmentManager(), titles, fragments);
        // The limit equals the page count, so once pages are created every page stays alive while
        // the user switches tabs.
        myGmViewpager.setOffscreenPageLimit(fragments.size());
        myGmViewpager.setAdapter(adapter);
        myGmViewpager.setCurrentItem(0);
        myGmViewpager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter, so the custom views below must be
        // applied after this call.
        myGmTab.setupWithViewPager(myGmViewpager);


        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = myGmTab.getTabAt(i);
            if (tab == null) return;
            tab.setCustomView(R.layout.tablayout_item);
            TextView tabTv = tab.getCustomView().findViewById(R.id.tab_item_tv);
            tabTv.setText((titles[i]));
            // Page 0 is already current and the listener is not registered yet, so the first tab
            // is styled as selected by hand.
            if (i == 0) {
                updateTabItem(tab, true);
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

    /**
     * Selected: bold, 18sp, alpha 0.9; otherwise normal, 14sp, alpha 0.6. The tab must already
     * carry the custom layout with tab_item_tv, or getCustomView returns null.
     */
    private void updateTabItem(TabLayout.Tab tab, boolean iSselect) {
        tabTextView = tab.getCustomView().findViewById(R.id.tab_item_tv);
        tabTextView.setSelected(iSselect);
        if (iSselect) {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tabTextView.setAlpha(0.9f);
        } else {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabTextView.setAlpha(0.6f);
        }
    }
    @Override
    public int returnLayoutID() {
        return R.layout.activity_myrechargerebatedetails;
    }
}
