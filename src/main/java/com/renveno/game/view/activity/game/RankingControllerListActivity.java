package com.renveno.game.view.activity.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameRankingListEnums;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.RankingContract;
import com.renveno.game.presenter.RankingPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.fragment.RankingImplFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingControllerListActivity extends BaseMVPActivity<RankingPresenter> implements RankingContract.View {
    // 排行榜的fragment
    public RankingImplFragment hotFragment, weekFragment, plyFragment;
    private static final int CHILD_TOTAL_COUNT = 3;// fragment总数
    /**
     * Tags are used both when adding a fragment and when looking it up again in
     * findRestoredFragments.
     */
    private static final String HOT_FRAGMENT_TAG = "ranking_hot_fragment";
    private static final String WEEK_FRAGMENT_TAG = "ranking_week_fragment";
    private static final String PLY_FRAGMENT_TAG = "ranking_ply_fragment";
    //最热 新作 最必玩
    private ArrayList<GameRankingListResponse.GameBaseInfoBean> hotWeekData = new ArrayList<>();//热门
    /**
     * The three lists are filled by getRankingGamesSuccess and handed to a tab's fragment only
     * when that fragment is first created.
     */
    private ArrayList<GameRankingListResponse.GameBaseInfoBean> newWeekData = new ArrayList<>();
    private ArrayList<GameRankingListResponse.GameBaseInfoBean> mustPlayData = new ArrayList<>();
    @BindView(R.id.ranking_hot_lay)
    public LinearLayout hotLay;// 更新标题上的背景和点击事件的
    @BindView(R.id.ranking_week_lay)
    public LinearLayout weekLay;
    @BindView(R.id.ranking_ply_lay)
    public LinearLayout plyLay;
    @BindView(R.id.ranking_hot_lay_tv)
    public TextView hotTv;//标题上字体的颜色
    @BindView(R.id.ranking_week_lay_tv)
    public TextView weekTv;
    @BindView(R.id.ranking_ply_lay_tv)
    public TextView plyTv;
    @BindView(R.id.ranking_child_fragment_controller)
    public FrameLayout ranking_child_fragment_controller;//子界面的内容


    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("排行榜");
        // The presenter reports back through getRankingGamesStart, getRankingGamesSuccess or
        // getRankingGamesError.
        presenter.getRankingGameList();
    }

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_ranking;
    }

    @OnClick()
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.ranking_hot_lay://热作
                // A tap on the tab that is already selected does nothing, so the transaction is
                // not run again.
                if (view.isSelected())
                    return;
                // Selected flags and backgrounds are set here by hand; setTableSelection only
                // handles title colours and fragments.
                hotLay.setSelected(true);
                weekLay.setSelected(false);
                plyLay.setSelected(false);
                hotLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_true);
                weekLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_false);
                plyLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_false);
                setTableSelection(0);
                break;
            case R.id.ranking_week_lay://新作
                if (view.isSelected())
                    return;
                hotLay.setSelected(false);
                weekLay.setSelected(true);
                plyLay.setSelected(false);
                weekLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_true);
                hotLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_false);
                plyLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_false);
                setTableSelection(1);
                break;
            case R.id.ranking_ply_lay://必玩
                if (view.isSelected())
                    return;
                hotLay.setSelected(false);
                weekLay.setSelected(false);
                plyLay.setSelected(true);
                plyLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_true);
                hotLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_false);
                weekLay.setBackgroundResource(R.drawable.ranking_tab_lay_bg_false);
                setTableSelection(2);
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 清空fragment的选中状态
     */
    private void findRestoredFragments() {
        // Each null reference is filled from the fragment manager by its tag, so fragments already
        // added are reused instead of being added a second time.
        if (hotFragment == null) {
            hotFragment = (RankingImplFragment) getSupportFragmentManager().findFragmentByTag(HOT_FRAGMENT_TAG);
        }
        if (weekFragment == null) {
            weekFragment = (RankingImplFragment) getSupportFragmentManager().findFragmentByTag(WEEK_FRAGMENT_TAG);
        }
        if (plyFragment == null) {
            plyFragment = (RankingImplFragment) getSupportFragmentManager().findFragmentByTag(PLY_FRAGMENT_TAG);
        }
    }

    private void cleanSelection() {
        // All three titles go back to black; addSelection then turns only the chosen one white.
        hotTv.setTextColor(getResources().getColor(R.color.text_black));
        weekTv.setTextColor(getResources().getColor(R.color.text_black));
        plyTv.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 添加选中状态
     */
    private void addSelection(TextView tv) {
        tv.setTextColor(Color.WHITE);
    }


    /**
     * 选中状态切换
     *
     * @param index
     */
    public void setTableSelection(int index) {
        //重置字体颜色
        cleanSelection();
        //开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Lookup runs before hideFragments so that fragments found by tag are hidden too.
        findRestoredFragments();
        //隐藏所有fragment
        hideFragments(transaction);
        // 0 is hot, 1 is new and 2 is must-play; any other index leaves every fragment hidden and
        // only commits.
        switch (index) {
            case 0:
                //获取热门组的fragment
                addSelection(hotTv);
                if (hotFragment != null) {//如果之前已经加载过
                    transaction.show(hotFragment);
                } else {
                    //第一次加载
                    hotFragment = ViewUiManager.getInstance().getV1RankingImplFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RankingImplFragment.START_INDEX_TAG, RankingImplFragment.HOT_WEEK_INDEX);
                    // The list is put into the arguments only here, when the fragment is first
                    // created; a fragment that already exists is just shown.
                    bundle.putParcelableArrayList(RankingImplFragment.START_INDEX_DATA, hotWeekData);
                    hotFragment.setArguments(bundle);
                    transaction.add(R.id.ranking_child_fragment_controller, hotFragment, HOT_FRAGMENT_TAG);
                }
                break;
            case 1:
                //获取新作组的fragment
                addSelection(weekTv);
                if (weekFragment != null) {//如果之前已经加载过
                    transaction.show(weekFragment);
                } else {
                    //第一次加载
                    weekFragment = ViewUiManager.getInstance().getV1RankingImplFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RankingImplFragment.START_INDEX_TAG, RankingImplFragment.NEW_WEEK_INDEX);
                    bundle.putParcelableArrayList(RankingImplFragment.START_INDEX_DATA, newWeekData);
                    weekFragment.setArguments(bundle);
                    transaction.add(R.id.ranking_child_fragment_controller, weekFragment, WEEK_FRAGMENT_TAG);
                }
                break;
            case 2:
                //获取必玩组的fragment
                addSelection(plyTv);
                if (plyFragment != null) {//如果之前已经加载过
                    transaction.show(plyFragment);
                } else {
                    //第一次加载
                    plyFragment = ViewUiManager.getInstance().getV1RankingImplFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RankingImplFragment.START_INDEX_TAG, RankingImplFragment.MUST_PLAY_INDEX);
                    bundle.putParcelableArrayList(RankingImplFragment.START_INDEX_DATA, mustPlayData);
                    plyFragment.setArguments(bundle);
                    transaction.add(R.id.ranking_child_fragment_controller, plyFragment, PLY_FRAGMENT_TAG);
                }
                break;
        }
        // Hiding and showing or adding all take effect together in this single commit.
        transaction.commit();//事物提交
    }

    /**
     * 隐藏所有的fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that exist are hidden; on first use all three may still be null.
        if (hotFragment != null) {
            transaction.hide(hotFragment);
        }
        if (weekFragment != null) {
            transaction.hide(weekFragment);
        }
        if (plyFragment != null) {
            transaction.hide(plyFragment);
        }
    }

    /**
     * Clearing first keeps a repeated success call from adding the same games twice.
     */
    private void resetData() {
        hotWeekData.clear();
        newWeekData.clear();
        mustPlayData.clear();
    }

    @Override
    public void getRankingGamesStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getRankingGamesSuccess(List<GameRankingListResponse> list) {
        hidePbDialog();
        // A null list leaves the tabs and fragments as they were.
        if (list != null) {
            resetData();
            for (GameRankingListResponse response : list) {
                ArrayList<GameRankingListResponse.GameBaseInfoBean> currentList = null;
                if (response.getListEnums() == GameRankingListEnums.HOT_WEEKLY_LIST) {
                    //最热
                    currentList = hotWeekData;
                } else if (response.getListEnums() == GameRankingListEnums.NEW_WEEKLY_LIST) {//新作
                    currentList = newWeekData;
                } else if (response.getListEnums() == GameRankingListEnums.MUST_PLAY_LIST) {//必玩
                    currentList = mustPlayData;
                } else {
                    // Responses with any other enum are skipped.
                    continue;
                }
                currentList.addAll(response.getGameBaseInfo());
            }
            // 判断choose按钮的隐藏和显示
            if (hotWeekData.size() == 0) {
                hotLay.setVisibility(View.GONE);
            } else {
                hotLay.setVisibility(View.VISIBLE);
            }

            if (newWeekData.size() == 0) {
                weekLay.setVisibility(View.GONE);
            } else {
                weekLay.setVisibility(View.VISIBLE);
            }
            if (mustPlayData.size() == 0) {
                // An empty must-play tab is INVISIBLE and keeps its space, while the other two
                // empty tabs are GONE.
                plyLay.setVisibility(View.INVISIBLE);
            } else {
                plyLay.setVisibility(View.VISIBLE);
            }
            LogManager.d("hotWeekData ==" + hotWeekData.size());
            LogManager.d("newWeekData ==" + newWeekData.size());
            LogManager.d("mustPlayData ==" + mustPlayData.size());
            // The first non-empty list wins in the order hot, new, must-play; for example with hot
            // empty and new holding 5 games, tab 1 opens. If all three are empty, no tab is
            // opened.
            if (hotWeekData.size() != 0) {
                // Only the selected flag is set here, so a later tap on this tab is ignored by the
                // check in onClick.
                hotLay.setSelected(true);
                setTableSelection(0);
            } else if (newWeekData.size() != 0) {
                weekLay.setSelected(true);
                setTableSelection(1);
            } else if (mustPlayData.size() != 0) {
                plyLay.setSelected(true);
                setTableSelection(2);
            }
        }
    }

    @Override
    public void getRankingGamesError(String msg) {
        hidePbDialog();
        // On error the dialog is closed and the message shown, and the tabs stay as they were.
        BaseProvider.provideToast().show(getActivity(), msg);
    }
}
