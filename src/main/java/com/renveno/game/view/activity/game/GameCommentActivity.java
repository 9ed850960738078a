/*
 * Shows a game's score, its five-to-one star breakdown and a paged comment list that the user can
 * re-sort. The game id, score and star data come from the launching intent, and every comment load
 * goes through requestCommentsList, which fills one shared GameCommentRequest and hands it to the
 * presenter. The presenter reports back through getCommentsStart, getCommentsSuccess or
 * getCommentsError. The isLoadMoreFlag field ties these together: the scroll listener sets it
 * before a paging request, and the callbacks use it to choose between appending and replacing
 * rows. A sort change or a GameDetailsEvent clears it before a full reload.
 */
package com.renveno.game.view.activity.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.bean.rxbus.GameDetailsEvent;
import com.renveno.game.comm.LogManager;
import com.renveno.game.contract.GameCommentContract;
import com.renveno.game.presenter.GameCommentPresenter;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.GameDetailCommentAdapter;
import com.renveno.game.view.adapter.GameDetailScoreAdapter;

import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价
 */
public class GameCommentActivity extends BaseMVPActivity<GameCommentPresenter> implements GameCommentContract.View {
    @BindView(R.id.d_pj_type_tv)
    public TextView typeTv;//评论分类
    @BindView(R.id.d_pl_select_img)
    public ImageView typeImg;//下拉箭头
    @BindView(R.id.d_game_score_tv)
    public TextView scoreTv;//游戏评分
    @BindView(R.id.d_pj_recycler)
    public RecyclerView starRecycler;//评分星星条
    @BindView(R.id.d_pl_recycler)
    public RecyclerView commentRecycler;//评论

    /**
     * Holds the five percentage rows for the star bars, filled once from the intent's star data.
     */
    public GameDetailScoreAdapter starAdapter;
    /**
     * Its data list is the source for item clicks, so positions match the rows that are shown.
     */
    public GameDetailCommentAdapter commentAdapter;

    private CustomPopWindow commentWindow;
    private String gameID;
    private String gameScore;
    private GameInfoResponse.StarUsersBean starData;//评分数据
    /**
     * Reused for every request, so the page number and other values set on it persist from one
     * load to the next.
     */
    public GameCommentRequest commentRequest = new GameCommentRequest();
    /**
     * 1, 2 and 3 match the pop-up's newest, hottest and by-time options; a reload always sends
     * this value as the sort type.
     */
    private int currentLoadType = 2;//默认加载热门
    /**
     * While true the scroll listener starts no new request, which keeps one paging request in
     * flight at a time.
     */
    private boolean isLoadMoreFlag = false;//加载更多标识

    @Override
    public int returnLayoutID() {
        return R.layout.activity_game_all_comment;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        setTitleBar();
        Bundle bundle = getIntent().getExtras();
        // Without extras no first load is made and the score and star bars stay empty.
        if (bundle != null) {
            gameID = bundle.getString("game_id");
            gameScore = bundle.getString("game_score");
            starData = (GameInfoResponse.StarUsersBean) bundle.getSerializable("game_star");
            // Runs before initViews, so the response callbacks depend on commentAdapter existing
            // by the time the presenter answers.
            requestCommentsList(true, currentLoadType);
        }
        initViews();
    }

    @Override
    public GameCommentPresenter createPresenter() {
        return new GameCommentPresenter();
    }


    @Override
    public void getCommentsStart() {
        showPbDialog(R.string.waitting);
    }


    @Override
    public void getCommentsSuccess(List<GameCommentResponse> datas) {
        hidePbDialog();
        // On an empty load-more the flag stays set, so later bottom scrolls send nothing until a
        // sort change or a GameDetailsEvent clears it.
        if (datas == null || datas.size() <= 0) {
            if (isLoadMoreFlag) {
                BaseProvider.provideToast().show(this, "没有更多评论啦");
            } else {
                BaseProvider.provideToast().show(this, "暂时没有评论");
            }
            return;
        }
        // A paging result is appended below the current rows, while a refresh replaces the whole
        // list.
        if (isLoadMoreFlag) {
            commentAdapter.addData(datas);
            isLoadMoreFlag = false;
        } else {
            commentAdapter.replaceData(datas);
        }
    }

    @Override
    public void getCommentsError(String errorMsg) {
        // A failed load-more steps the page back and clears the flag, so the next bottom scroll
        // asks for that page again.
        if (isLoadMoreFlag) {
            commentRequest.setPageNumber(commentRequest.getPageNumber() - 1);
            isLoadMoreFlag = false;
        }
        hidePbDialog();
        BaseProvider.provideToast().show(this, errorMsg);
    }




    private void initViews() {
        scoreTv.setText(gameScore);
        // Vertical scrolling is turned off so the fixed set of star rows never scrolls inside its
        // own list.
        final LinearLayoutManager intentManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        intentManager.setOrientation(LinearLayoutManager.VERTICAL);
        starRecycler.setLayoutManager(intentManager);
        starAdapter = new GameDetailScoreAdapter(R.layout.game_detail_score_recycler_item);
        starRecycler.setAdapter(starAdapter);
        exchangeStarData();

        final LinearLayoutManager imagesManager = new LinearLayoutManager(this);
        imagesManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentAdapter = new GameDetailCommentAdapter(this, R.layout.game_detail_comment_recycler_item);
        commentAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        commentRecycler.setLayoutManager(imagesManager);
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //判断是否滚动到底部，滚动到底部时加载更多
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if ((lastVisibleItem + 1) == totalItemCount && !isLoadMoreFlag) {
                        LogManager.d("ChildCount: " + layoutManager.getChildCount() + " lastvisiblePosition: " + lastVisibleItem + " ItemCount: " + layoutManager.getItemCount());
                        isLoadMoreFlag = true;
                        requestCommentsList(false, currentLoadType);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's comment id, together with the game id, to the reply
                // screen.
                GameCommentResponse itemData = (GameCommentResponse) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("gameId", gameID);
                bundle.putString("commentId", itemData.getId());
                baseStartActivity(CommentReplyActivity.class, bundle);
            }
        });
    }

    private void exchangeStarData() {
        if (starData == null) {
            return;
        }
        List<Integer> starList = new ArrayList<Integer>();
        // Each star value is scaled by 100 and truncated, so 0.456 becomes 45; the list runs from
        // five stars down to one.
        starList.add((int) (starData.getStar5() * 100.0));
        starList.add((int) (starData.getStar4() * 100.0));
        starList.add((int) (starData.getStar3() * 100.0));
        starList.add((int) (starData.getStar2() * 100.0));
        starList.add((int) (starData.getStar1() * 100.0));
        starAdapter.replaceData(starList);
    }

    @OnClick({R.id.d_pl_select_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {          //选择评论类型
            case R.id.d_pl_select_img://pop
                showCommentSelectWindow();
                break;
        }
    }

    private void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("评分和评价");
    }

    /**
     * The pop-up is built once on first use, a quarter of the screen wide and shown below the type
     * label, and later taps only show it again.
     */
    private void showCommentSelectWindow() {
        if (commentWindow == null) {
            View selectView = LayoutInflater.from(this).inflate(R.layout.game_comment_select_pop_layout, null);
            // Listeners are attached before commentWindow is assigned, but they read that field
            // only when clicked, by which time it is set.
            handlePopClick(selectView);
            commentWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(selectView)
                    .size(DensityUtil.getScreenWidth(this) / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(false)
                    .setTouchable(true)
                    .create()
                    .showAsDropDown(typeTv, -50, 20, Gravity.BOTTOM);
        } else {
            commentWindow.showAsDropDown(typeTv, -50, 20, Gravity.BOTTOM);
        }
    }

    private void handlePopClick(View pop) {
        final TextView newTv = (TextView) pop.findViewById(R.id.g_pop_new_tv);
        final TextView hotTv = (TextView) pop.findViewById(R.id.g_pop_hot_tv);
        final TextView timeTv = (TextView) pop.findViewById(R.id.g_pop_time_tv);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentWindow != null && commentWindow.getPopupWindow().isShowing()) {
                    commentWindow.dissmiss();
                }
                // The chosen option turns orange and its text is copied to the type label before
                // the sort type is checked.
                updateCommentText((TextView) view);
                isLoadMoreFlag = false;
                switch (view.getId()) {
                    case R.id.g_pop_new_tv://最新
                        hotTv.setTextColor(getResources().getColor(R.color.text_black));
                        timeTv.setTextColor(getResources().getColor(R.color.text_black));
                        // Picking the option already in use only closes the pop-up and does not
                        // reload.
                        if (currentLoadType == 1) {
                            commentWindow.dissmiss();
                            return;
                        }
                        currentLoadType = 1;
                        break;
                    case R.id.g_pop_hot_tv://最热
                        if (currentLoadType == 2) {
                            commentWindow.dissmiss();
                            return;
                        }
                        currentLoadType = 2;
                        newTv.setTextColor(getResources().getColor(R.color.text_black));
                        timeTv.setTextColor(getResources().getColor(R.color.text_black));
                        break;
                    case R.id.g_pop_time_tv://时间
                        if (currentLoadType == 3) {
                            commentWindow.dissmiss();
                            return;
                        }
                        currentLoadType = 3;
                        newTv.setTextColor(getResources().getColor(R.color.text_black));
                        hotTv.setTextColor(getResources().getColor(R.color.text_black));
                        break;
                    default:
                        return;
                }
                // The old rows are cleared at once, so the list is blank until the new sort's
                // first page arrives.
                commentAdapter.getData().clear();
                commentAdapter.notifyDataSetChanged();
                requestCommentsList(true, currentLoadType);
            }
        };
        newTv.setOnClickListener(clickListener);
        hotTv.setOnClickListener(clickListener);
        timeTv.setOnClickListener(clickListener);
    }

    private void updateCommentText(TextView view) {
        // Copies the option's text to the header label and marks that option orange; each case in
        // the click handler turns the other two options black.
        typeTv.setText(view.getText());
        view.setTextColor(getResources().getColor(R.color.text_orange));
    }

    private void requestCommentsList(boolean isRefresh, int loadType) {
        // Only the game id, refresh mode and sort type are set here; any other paging state stays
        // as the request object last held it.
        commentRequest.setGameId(gameID);
        commentRequest.setRefresh(isRefresh);
        commentRequest.setSortType(loadType);
        presenter.getComments(commentRequest);
    }

    @Override
    public void setUpRxBus() {
        // A GameDetailsEvent resets paging and reloads the current sort; the work is posted to the
        // main-thread handler so the view updates run on the UI thread.
        KRxBus.subscribe(this, GameDetailsEvent.class, gameDetails -> ThreadUtil.getMainThreadHandler().post(() -> {
            isLoadMoreFlag = false;
            requestCommentsList(true, currentLoadType);
        }));
    }
}
