/*
 * Shows one ranking list as a vertical RecyclerView, using the tab index and game list passed in
 * its arguments. onLazyInitView reads both and substitutes an empty list when none was passed. It
 * then wraps the list in a page-state manager. initRecyclerView shows either the content or the
 * empty state. Tapping a row opens the game detail screen with that row's id under "game_id".
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseFragment;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.adapter.RankingRecyclerAdapter;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.ArrayList;

public class RankingImplFragment extends BaseFragment {
    //TAG
    public static final int HOT_WEEK_INDEX = 0;
    /**
     * These values match the cases in RankingControllerFragment.setTableSelection and the index
     * stored under START_INDEX_TAG.
     */
    public static final int NEW_WEEK_INDEX = 1;
    public static final int MUST_PLAY_INDEX = 2;

    //拿到的数组
    public static String START_INDEX_DATA = "ranking_data";
    public static String START_INDEX_TAG = "ranking_index";

    /**
     * Read from the arguments and, in this class, used only for logging.
     */
    private int currentType = HOT_WEEK_INDEX;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public RankingRecyclerAdapter adapter;

    public ArrayList<GameRankingListResponse.GameBaseInfoBean> data;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_ranking_impl;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The arguments are read without a null check, so this fragment must be given a Bundle
        // before it is shown, as the controller does.
        Bundle bundle = getArguments();
        currentType = bundle.getInt(START_INDEX_TAG);
        data = bundle.getParcelableArrayList(START_INDEX_DATA);
        if (data == null) {
            data = new ArrayList<>();
        }

        LogManager.d("RankingImplFragment index:"+currentType);
        // isFirstStateLoading returns false, so the wrapper does not start in a loading state
        // before the content or empty state is chosen.
        pageStateManager = PageStateManager.initWhenUse(recyclerView, new PageStateConfig() {
            @Override
            public void onRetry(View v) {

            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View v) {
                super.onEmtptyViewClicked(v);
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }
        });
        initRecyclerView();
    }

    public void initRecyclerView() {
        // Decided once from the list size. For an empty list the adapter is never created and
        // stays null, and only the empty state is shown.
        if (data.size() > 0) {
            pageStateManager.showContent();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new RankingRecyclerAdapter(getActivity(), R.layout.
                    ranking_recycler_item, data);

            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row item is taken from the adapter's data at the clicked position, and
                    // its id is passed on as "game_id".
                    GameRankingListResponse.GameBaseInfoBean bean = (GameRankingListResponse.GameBaseInfoBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", bean.getId());
                    ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
                }
            });
        }else{
            pageStateManager.showEmpty();
        }
    }

}
