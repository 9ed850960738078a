/*
 * Shows one of two message lists, chosen by the "index" argument: index 1 or 2 gets a
 * MyMessageAdapter whose rows open CommentReplyActivity, and any other index gets a
 * V1SystemMessageAdapter. Pull-to-refresh, load-more, the page-state retry and the first load all
 * call presenter.getMessages with a refresh flag and currentIndex. Replies arrive through
 * getMessagesStart, getMessagesSuccess and getMessagesError, which end the refresh and load-more
 * animations, clear or append adapter data, and switch pageStateManager among content, empty and
 * error. Each callback repeats the same index test, so it must match the test that chose the
 * adapter in onLazyInitView.
 */
package com.renveno.game.viewv1.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.contract.MessageCenterContract;
import com.renveno.game.presenter.MessageCenterPresenter;
import com.renveno.game.view.activity.game.CommentReplyActivity;
import com.renveno.game.view.adapter.MyMessageAdapter;
import com.renveno.game.view.adapter.SystemMessageAdapter;
import com.renveno.game.viewv1.adapter.V1SystemMessageAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

/**
 * description：消息中心
 */
public final class V1MessageCenterFragment extends BaseMVPFragment<MessageCenterPresenter> implements MessageCenterContract.View {

    /**
     * Bound by ButterKnife to recommend_refresh; it is also the view the page-state manager wraps
     * for its loading, empty and error screens.
     */
    @BindView(R.id.recommend_refresh)
    public SmartRefreshLayout recommendRefresh;
    @BindView(R.id.v_recycler)
    public RecyclerView vRecycler;

    /**
     * Read from the "index" argument in onLazyInitView and passed unchanged to every getMessages
     * call; 1 or 2 selects the personal list, anything else the system list.
     */
    private int currentIndex;

    private final int pageNumber = 1;

    /**
     * Only one of these two adapters is created per fragment, so the other stays null and any code
     * that touches it must follow the same index test.
     */
    private MyMessageAdapter myMessageAdapter;
    private SystemMessageAdapter systemMessageAdapter;

    public final MyMessageAdapter getMyMessageAdapter() {
        return this.myMessageAdapter;
    }

    public final void setMyMessageAdapter(MyMessageAdapter myMessageAdapter) {
        this.myMessageAdapter = myMessageAdapter;
    }

    public final SystemMessageAdapter getSystemMessageAdapter() {
        return this.systemMessageAdapter;
    }

    public final void setSystemMessageAdapter(SystemMessageAdapter systemMessageAdapter) {
        this.systemMessageAdapter = systemMessageAdapter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getArguments() must be non-null here; a missing "index" key reads as 0, which falls into
        // the system-message branch.
        currentIndex = getArguments().getInt("index");

        // Load-more passes false so new items are appended, while refresh passes true so
        // getMessagesSuccess clears the list first.
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMessages(false, currentIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getMessages(true, currentIndex);
            }

        });

        final LinearLayoutManager manager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        vRecycler.setLayoutManager(manager);

        // Index 1 and 2 share one adapter and row layout; for example, index 0 or 3 goes to the
        // system-message list.
        if (currentIndex == 1 || currentIndex == 2) {
            myMessageAdapter = new MyMessageAdapter(R.layout.v1item_my_message);
            vRecycler.setAdapter(myMessageAdapter);
            myMessageAdapter.setOnItemClickListener((adapter, view, i) -> {
                Bundle bundle = new Bundle();
                // Position i indexes the adapter's current data, so gameId and serviceId (sent as
                // commentId) come from the tapped row.
                bundle.putString("gameId", getMyMessageAdapter().getData().get(i).getGameId());
                bundle.putString("commentId", getMyMessageAdapter().getData().get(i).getServiceId());
                baseStartActivity(CommentReplyActivity.class, bundle);
            });
        } else {
            // The V1 subclass is kept in the SystemMessageAdapter field, so the callbacks use it
            // only through the base type.
            systemMessageAdapter = new V1SystemMessageAdapter(R.layout.v1item_system_message);
            vRecycler.setAdapter(systemMessageAdapter);
        }


        (pageStateManager = PageStateManager.initWhenUse(recommendRefresh, new PageStateConfig() {
            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onRetry(View retryView) {
                // Retry reloads as a refresh, the same as pull-to-refresh, so the list is cleared
                // before the new results.
                presenter.getMessages(true, currentIndex);
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }
        })).showLoading();

        // The first load is a refresh, so an empty reply leads straight to showEmpty().
        presenter.getMessages(true, currentIndex);

    }


    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_messagecenter;
    }


    @Override
    public void getMessagesStart() {
        // The progress dialog is shown for every request, including refresh and load-more; both
        // result callbacks hide it.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getMessagesSuccess(boolean b, List<GameMessageResponse> responses) {
        hidePbDialog();
        // Both animations are finished because this callback does not know which gesture started
        // the request.
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();

        // Clearing happens before the empty check. A refresh that returns nothing leaves an empty
        // list and calls pageStateManager.showEmpty(). A load-more that returns nothing keeps the
        // shown items and calls pageStateManager.showContent().
        if (b) {
            //刷新时候就对之前的list进行list.clear()操作
            if (currentIndex == 1 || currentIndex == 2) {
                myMessageAdapter.getData().clear();
            } else {
                systemMessageAdapter.getData().clear();
            }
        }

        if (currentIndex == 1 || currentIndex == 2) {
            if (responses.size() == 0) {
                //即没有查询到任何结果
                if (myMessageAdapter.getData().size() == 0) {
                    pageStateManager.showEmpty();
                } else {
                    pageStateManager.showContent();
                }
            } else {
                //有查询到结果
                //then show content
                pageStateManager.showContent();
                // Example: a refresh returning 3 items clears the list and shows 3 rows, and a
                // later load-more returning 2 appends them for 5 rows.
                myMessageAdapter.addData(responses);
            }
        } else {
            if (responses.size() == 0) {
                //即没有查询到任何结果
                if (systemMessageAdapter.getData().size() == 0) {
                    pageStateManager.showEmpty();
                } else {
                    pageStateManager.showContent();
                }
            } else {
                //有查询到结果
                //then show content
                pageStateManager.showContent();
                // Same steps as the personal branch, applied to the system adapter.
                systemMessageAdapter.addData(responses);
            }
        }
    }

    @Override
    public void getMessagesError(String s) {
        // Dialog and animations are ended first, the same as on success, so the list is never left
        // in a loading state.
        hidePbDialog();
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();

        // pageStateManager.showError(s) is called only when nothing is listed. Items already shown stay, and only the toast
        // reports s.
        if (currentIndex == 1 || currentIndex == 2) {
            if (myMessageAdapter.getData().size() == 0) {
                pageStateManager.showError(s);
            }
        } else {
            if (systemMessageAdapter.getData().size() == 0) {
                pageStateManager.showError(s);
            }
        }
        // The toast runs on every error, including when the error page is also shown.
        BaseProvider.provideToast().show(getActivity(), s);
    }

    /**
     * 创建presenter
     */
    @Override
    public MessageCenterPresenter createPresenter() {
        // Supplies the presenter that the fragment then calls through its presenter field.
        return new MessageCenterPresenter();
    }
}
