/*
 * Screen that shows the user's vouchers in three tabbed pages: not used, used and expired. On
 * setup it asks the presenter for the coupon list, and the results come back through the contract
 * callbacks below. The start callback shows a progress dialog, which the error and success
 * callbacks hide. On success the list is split by status into three lists, each handed to its own
 * VoucherFragment. The fragments go into a ViewPager that is linked to the TabLayout.
 */
package com.renveno.game.view.activity.platform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GifPackStatus;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.VoucherContract;
import com.renveno.game.presenter.VoucherPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.VoucherPagerAdapter;
import com.renveno.game.view.fragment.VoucherFragment;

import java.util.ArrayList;
import java.util.List;

public class UserVoucherActivity extends BaseMVPActivity<VoucherPresenter> implements VoucherContract.View {
    /**
     * Tab labels for not used, used and expired, in that order; index i must match the page added
     * i-th in bindTabWithViewPager.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};
    @BindView(R.id.v_djq_tab)
    public TabLayout tabLayout;//选项卡

    @BindView(R.id.v_djq_viewpager)
    public ViewPager viewPager;//显示内容

    @Override
    public int returnLayoutID() {
        // The title bar is styled as a side effect of the base class asking for the layout, before
        // any data arrives.
        setTitleBar();
        return R.layout.activity_voucher_main;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Results arrive through getCouPonStart, getCouPonSuccess or getCouPonError.
        presenter.getCouPon();
    }

    /**
     * Builds one page per list, in the same order as titles; the second argument of setData is
     * that page's index (0, 1, 2).
     */
    private void bindTabWithViewPager(ArrayList<GameUserCouponResponse> data1, ArrayList<GameUserCouponResponse> data2, ArrayList<GameUserCouponResponse> data3) {
        List<Fragment> fragmentList = new ArrayList<>();
        //添加数据
        VoucherFragment unUsedFragment = ViewUiManager.getInstance().getVoucherFragment();
        unUsedFragment.setData(data1, 0);
        fragmentList.add(unUsedFragment);

        VoucherFragment usedFragment = ViewUiManager.getInstance().getVoucherFragment();
        usedFragment.setData(data2, 1);
        fragmentList.add(usedFragment);

        VoucherFragment overTimeFragment = ViewUiManager.getInstance().getVoucherFragment();
        overTimeFragment.setData(data3, 2);
        fragmentList.add(overTimeFragment);

        VoucherPagerAdapter baseFragmentPagerAdapter = new VoucherPagerAdapter(this.getSupportFragmentManager(), titles, fragmentList);
        // With three pages the limit is 3, so every page stays alive and none is rebuilt when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());//viewPager的缓存为3帧 避免重复刷新
        viewPager.setAdapter(baseFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // Called after setAdapter so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);//Tab 和 viewpager 绑定
    }


    @Override
    public VoucherPresenter createPresenter() {
        return new VoucherPresenter();
    }

    @Override
    public void getCouPonError(String e) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), e);
    }

    @Override
    public void getCouPonStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getCouPonSuccess(List<GameUserCouponResponse> response) {
        hidePbDialog();
        ArrayList<GameUserCouponResponse> unUse = new ArrayList<>();//未使用代金券
        ArrayList<GameUserCouponResponse> isUse = new ArrayList<>();//已使用代金券
        ArrayList<GameUserCouponResponse> overTime = new ArrayList<>();//过期代金券
        // A null or empty response still binds three empty pages. A coupon whose status is none of
        // the three values is dropped, so five coupons with statuses NOTUSE, USED, EXPIRE, NOTUSE
        // and another value give lists of sizes 2, 1 and 1.
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getStatus() == GifPackStatus.NOTUSE) {
                    unUse.add(response.get(i));
                } else if (response.get(i).getStatus() == GifPackStatus.USED) {
                    isUse.add(response.get(i));
                } else if (response.get(i).getStatus() == GifPackStatus.EXPIRE) {
                    overTime.add(response.get(i));
                }
            }
        }
        bindTabWithViewPager(unUse, isUse, overTime);
    }

    /**
     * Sets dark status-bar text, a white action bar with black title text, and a back action that
     * finishes the screen.
     */
    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }
}
