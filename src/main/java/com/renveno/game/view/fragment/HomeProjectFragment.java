/*
 * Shows a vertical list of projects, with view setup delayed until the lazy-init callback rather
 * than run at view creation. BaseMVPFragment gets the layout from returnLayoutID and the presenter
 * from createPresenter. Once onLazyInitView runs, the RecyclerView gets a linear layout manager
 * and an adapter built with only the row layout, so it holds no items at that point.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseMVPFragment;
import com.renveno.game.R;
import com.renveno.game.contract.HomeProjectContract;
import com.renveno.game.presenter.HomeProjectPresenter;
import com.renveno.game.view.adapter.HomeProjectFragmentAdapter;

/**
 * 在onLazyInitView的方法中初始化页面
 */
public class HomeProjectFragment extends BaseMVPFragment<HomeProjectPresenter> implements HomeProjectContract.View {

    /**
     * Bound fields are non-private because HomeProjectFragment_ViewBinding assigns them directly.
     */
    @BindView(R.id.bg_icon)
    public ImageView bgIcon;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.homeProjectList)
    public RecyclerView homeProjectList;
    @BindView(R.id.gengduo)
    public TextView gengduo;

    //适配器
    public HomeProjectFragmentAdapter homeProjectFragmentAdapter;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_homeproject;
    }

    @Override
    public HomeProjectPresenter createPresenter() {
        return new HomeProjectPresenter();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initProjectFragmentView();
    }

    private void initProjectFragmentView() {
        // A RecyclerView without a layout manager lays out no items, so this must be set before
        // the list can show anything.
        homeProjectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeProjectFragmentAdapter = new HomeProjectFragmentAdapter(R.layout.item_homeprojectfragment);
        homeProjectList.setAdapter(homeProjectFragmentAdapter);
    }
}
