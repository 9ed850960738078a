/*
 * Hosts three ranking tabs (hot weekly, new weekly and must play), each backed by a
 * RankingImplFragment child placed in one container. onLazyInitView asks the presenter for all
 * rankings. getRankingGamesSuccess sorts the response into three lists by their list enum and then
 * opens the first tab. Tab clicks update the selected state of the three layouts and call
 * setTableSelection, which hides every known child and either shows the chosen one or creates it
 * with its index and list as arguments. Children are found again by tag after the fragment manager
 * restores them, so the cached fields and the tags must stay in step.
 */
package com.renveno.game.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameRankingListEnums;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.contract.RankingContract;
import com.renveno.game.presenter.RankingPresenter;

import java.util.ArrayList;
import java.util.List;

public class RankingControllerFragment extends BaseMVPFragment<RankingPresenter> implements RankingContract.View {

    @BindView(R.id.ranking_hot_lay)
    public LinearLayout hotLay;
    @BindView(R.id.ranking_week_lay)
    public LinearLayout weekLay;
    @BindView(R.id.ranking_ply_lay)
    public LinearLayout plyLay;

    @BindView(R.id.ranking_hot_lay_tv)
    public TextView hotTv;
    @BindView(R.id.ranking_week_lay_tv)
    public TextView weekTv;
    @BindView(R.id.ranking_ply_lay_tv)
    public TextView plyTv;

    /**
     * Each child stays null until its tab is first opened or findRestoredFragments finds it by
     * tag.
     */
    public RankingImplFragment hotFragment;
    public RankingImplFragment weekFragment;
    public RankingImplFragment plyFragment;

    /**
     * Filled by getRankingGamesSuccess and handed to a child only in setTableSelection, at the
     * moment that child is created.
     */
    private ArrayList<GameRankingListResponse.GameBaseInfoBean> hotWeekData = new ArrayList<>();
    private ArrayList<GameRankingListResponse.GameBaseInfoBean> newWeekData = new ArrayList<>();
    private ArrayList<GameRankingListResponse.GameBaseInfoBean> mustPlayData = new ArrayList<>();

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.getRankingGameList();
    }

    /**
     * The layouts' selected state works as a guard: clicking the tab that is already selected does
     * nothing, and any other tab selects itself and deselects the other two.
     */
    @OnClick({R.id.ranking_hot_lay, R.id.ranking_week_lay, R.id.ranking_ply_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ranking_hot_lay:
                if (view.isSelected()) {
                    break;
                } else {
                    view.setSelected(true);
                    weekLay.setSelected(false);
                    plyLay.setSelected(false);
                }
                // The indexes 0, 1 and 2 passed here must match HOT_WEEK_INDEX, NEW_WEEK_INDEX and
                // MUST_PLAY_INDEX, which are the cases in setTableSelection.
                setTableSelection(0);
                break;
            case R.id.ranking_week_lay:
                if (view.isSelected()) {
                    break;
                } else {
                    view.setSelected(true);
                    hotLay.setSelected(false);
                    plyLay.setSelected(false);
                }
                setTableSelection(1);
                break;
            case R.id.ranking_ply_lay:
                if (view.isSelected()) {
                    break;
                } else {
                    view.setSelected(true);
                    hotLay.setSelected(false);
                    weekLay.setSelected(false);
                }
                setTableSelection(2);
                break;
        }
    }

    private static final int CHILD_TOTAL_COUNT = 3;

    /**
     * These tags are used both when a child is added and when it is looked up again, so each pair
     * must stay identical.
     */
    private static final String HOT_FRAGMENT_TAG = "ranking_hot_fragment";
    private static final String WEEK_FRAGMENT_TAG = "ranking_week_fragment";
    private static final String PLY_FRAGMENT_TAG = "ranking_ply_fragment";

    /**
     * Resets the label colours, then builds one transaction that hides every known child and shows
     * or creates the one for index, and commits it once.
     */
    private void setTableSelection(int index) {
        cleanSelection();
        FragmentTransaction FragmentTransaction = getChildFragmentManager().beginTransaction();
        // Lookup runs before hiding, so children restored by the fragment manager are hidden and
        // reused rather than added a second time under the same tag.
        findRestoredFragments();
        // Hiding all children and then showing one leaves only the chosen tab's child visible.
        hideFragments(FragmentTransaction);
        switch (index) {
            case RankingImplFragment.HOT_WEEK_INDEX: {
                addSelection(hotTv);
                if (hotFragment != null) {
                    FragmentTransaction.show(hotFragment);
                } else {
                    // A new child receives its tab index and the current list as arguments and is
                    // added to the container under its tag.
                    hotFragment = new RankingImplFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RankingImplFragment.START_INDEX_TAG, RankingImplFragment.HOT_WEEK_INDEX);
                    bundle.putParcelableArrayList(RankingImplFragment.START_INDEX_DATA, hotWeekData);
                    hotFragment.setArguments(bundle);
                    FragmentTransaction.add(R.id.ranking_child_fragment_controller, hotFragment, HOT_FRAGMENT_TAG);
                }
            }
            break;

            case RankingImplFragment.NEW_WEEK_INDEX: {
                addSelection(weekTv);
                if (weekFragment != null) {
                    FragmentTransaction.show(weekFragment);
                } else {
                    weekFragment = new RankingImplFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RankingImplFragment.START_INDEX_TAG, RankingImplFragment.NEW_WEEK_INDEX);
                    bundle.putParcelableArrayList(RankingImplFragment.START_INDEX_DATA, newWeekData);
                    weekFragment.setArguments(bundle);
                    FragmentTransaction.add(R.id.ranking_child_fragment_controller, weekFragment, WEEK_FRAGMENT_TAG);
                }
            }
            break;
            // This is the last case, so falling out of the switch without a break has the same
            // effect as breaking.
            case RankingImplFragment.MUST_PLAY_INDEX: {
                addSelection(plyTv);
                if (plyFragment != null) {
                    FragmentTransaction.show(plyFragment);
                } else {
                    plyFragment = new RankingImplFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(RankingImplFragment.START_INDEX_TAG, RankingImplFragment.MUST_PLAY_INDEX);
                    bundle.putParcelableArrayList(RankingImplFragment.START_INDEX_DATA, mustPlayData);
                    plyFragment.setArguments(bundle);
                    FragmentTransaction.add(R.id.ranking_child_fragment_controller, plyFragment, PLY_FRAGMENT_TAG);
                }
            }
        }
        FragmentTransaction.commit();
    }


    /**
     * The selected tab's label turns white, and cleanSelection has already reset all three labels
     * to the default text colour.
     */
    private void addSelection(TextView textView) {
        textView.setTextColor(Color.WHITE);
    }

    private void cleanSelection() {
        hotTv.setTextColor(getResources().getColor(R.color.text_black));
        weekTv.setTextColor(getResources().getColor(R.color.text_black));
        plyTv.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Fills only fields that are still null, so children created in this instance are never
     * replaced by a lookup.
     */
    private void findRestoredFragments() {
        if (hotFragment == null) {
            hotFragment = (RankingImplFragment) getChildFragmentManager().findFragmentByTag(HOT_FRAGMENT_TAG);
        }
        if (weekFragment == null) {
            weekFragment = (RankingImplFragment) getChildFragmentManager().findFragmentByTag(WEEK_FRAGMENT_TAG);
        }
        if (plyFragment == null) {
            plyFragment = (RankingImplFragment) getChildFragmentManager().findFragmentByTag(PLY_FRAGMENT_TAG);
        }
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragments(FragmentTransaction FragmentTransaction) {
        if (hotFragment != null) {
            FragmentTransaction.hide(hotFragment);
        }
        if (weekFragment != null) {
            FragmentTransaction.hide(weekFragment);
        }
        if (plyFragment != null) {
            FragmentTransaction.hide(plyFragment);
        }
    }

    /**
     * Clears all three lists so a repeated success replaces the data instead of doubling it.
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
    public void getRankingGamesSuccess(List<GameRankingListResponse> responseList) {
        hidePbDialog();
        // A null response leaves the lists and tabs untouched, so no tab is shown.
        if (responseList != null) {
            resetData();
            for (GameRankingListResponse response : responseList) {
                // Responses with any other enum value are skipped, and several responses with the
                // same enum are concatenated into one list.
                if (response.getListEnums() == GameRankingListEnums.HOT_WEEKLY_LIST) {
                    hotWeekData.addAll(response.getGameBaseInfo());
                } else if (response.getListEnums() == GameRankingListEnums.NEW_WEEKLY_LIST) {
                    newWeekData.addAll(response.getGameBaseInfo());
                } else if (response.getListEnums() == GameRankingListEnums.MUST_PLAY_LIST) {
                    mustPlayData.addAll(response.getGameBaseInfo());
                }
            }
            LogManager.d("hotWeekData ==" + hotWeekData.size());
            LogManager.d("newWeekData ==" + newWeekData.size());
            LogManager.d("mustPlayData ==" + mustPlayData.size());

            //这里要在接收到数据后再执行判断
            setTableSelection(0);
            // Marks the hot tab selected after it is shown, so an immediate click on it is ignored
            // by onClick.
            hotLay.setSelected(true);
        }
    }

    @Override
    public void getRankingGamesError(String errorMsg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }
}
