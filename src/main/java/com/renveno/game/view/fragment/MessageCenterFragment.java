/*
 * Shows a message center as a pull-to-refresh list whose source and item type are chosen by the
 * integer "index" fragment argument. On lazy init it picks an adapter and wires refresh, load-more
 * and retry to presenter.getMessages(isRefresh, index). It then shows the loading state and
 * fetches the first page. The presenter reports back through getMessagesStart, getMessagesSuccess
 * and getMessagesError. These close the refresh indicators, replace or extend the adapter's data,
 * and switch the page-state view between loading, content, empty and error.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

public class MessageCenterFragment extends BaseMVPFragment<MessageCenterPresenter> implements MessageCenterContract.View {


    /**
     * Copied from the "index" argument: 1 and 2 select MyMessageAdapter, and any other value
     * selects SystemMessageAdapter.
     */
    private int currentIndex = 0;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_messagecenter;
    }

    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    //下拉刷新用的
    @BindView(R.id.recommend_refresh)
    public SmartRefreshLayout recommendRefresh;

    //显示列表用的
    @BindView(R.id.v_recycler)
    public RecyclerView vRecycler;
    private int pageNumber = 1;


    //消息列表适配器
    public SystemMessageAdapter systemMessageAdapter;

    //消息列表适配器
    public MyMessageAdapter myMessageAdapter;


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getInt gives 0 when the key is absent, which falls into the system-message branch; if no
        // arguments were set at all, getArguments() returns null and this line throws.
        currentIndex = getArguments().getInt("index");

        //下拉刷新配置
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新是执行
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // true requests a refresh, so getMessagesSuccess clears the list before appending;
                // false appends the next page.
                presenter.getMessages(true, currentIndex);
            }

            //加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getMessages(false, currentIndex);
            }

        });


        //RecyclerView实例化
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        vRecycler.setLayoutManager(layoutManager);

        //实例化适配器
        if (currentIndex == 1 || currentIndex == 2) {
            myMessageAdapter = new MyMessageAdapter(R.layout.item_my_message);
            vRecycler.setAdapter(myMessageAdapter);
            myMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The tapped row is cast to GameMessageResponse; its gameId, and its serviceId
                // under the key commentId, are passed to CommentReplyActivity.
                bundle.putString("gameId", ((GameMessageResponse) myMessageAdapter.getData().get(position)).getGameId());
                bundle.putString("commentId", ((GameMessageResponse) myMessageAdapter.getData().get(position)).getServiceId());
                baseStartActivity(CommentReplyActivity.class, bundle);
            });
        } else {
            systemMessageAdapter = new SystemMessageAdapter(R.layout.item_system_message);
            vRecycler.setAdapter(systemMessageAdapter);
        }

        // page状态
        pageStateManager = PageStateManager.initWhenUse(recommendRefresh, new PageStateConfig() {

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            // Returning false keeps the manager from starting in the loading state on its own,
            // which is why showLoading is called explicitly after setup.
            @Override
            public boolean isFirstStateLoading() {
                // 状态,是否第一次加载中
                // 是否第一次就将状态设置为加载中
                return false;
            }

            @Override
            public void onEmtptyViewClicked(View v) {
                super.onEmtptyViewClicked(v);
            }

            // Retry from the page-state view reloads as a refresh, starting the list over.
            @Override
            public void onRetry(View v) {
                presenter.getMessages(true, currentIndex);
            }
        });
        pageStateManager.showLoading();
        presenter.getMessages(true, currentIndex);
    }


    @Override
    public void getMessagesError(String errorMsg) {
        hidePbDialog();
        // Both indicators are closed because the callback does not know whether a refresh or a
        // load-more started the request.
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();
        if (currentIndex == 1 || currentIndex == 2) {
            // The error page replaces the list only when nothing is shown yet; with items already
            // loaded they stay visible and only the toast below reports the failure.
            if (myMessageAdapter.getData().size() == 0) {
                pageStateManager.showError(errorMsg);
            }
        } else {
            if (systemMessageAdapter.getData().size() == 0) {
                pageStateManager.showError(errorMsg);
            }
        }


        BaseProvider.provideToast().show(getActivity(), errorMsg);
    }

    @Override
    public void getMessagesStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getMessagesSuccess(boolean isRefresh, List<GameMessageResponse> completeFriendsResponseList) {
        hidePbDialog();
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();
        // A refresh drops the current items first. For example, 5 items followed by a refresh that
        // returns 0 rows leaves size 0, and the empty state is shown.
        if (isRefresh) {
            if (currentIndex == 1 || currentIndex == 2) {
                myMessageAdapter.getData().clear();
            } else {
                systemMessageAdapter.getData().clear();
            }
        }
        if (currentIndex == 1 || currentIndex == 2) {
            // A null or empty result while items are present, such as a load-more past the last
            // page of a 20-item list, keeps the content view and adds nothing.
            if (completeFriendsResponseList == null || completeFriendsResponseList.size() == 0) {
                //没有更多数据了
                if (myMessageAdapter.getData().size() == 0) {
                    pageStateManager.showEmpty();
                } else {
                    pageStateManager.showContent();
                }
            } else {
                //添加数据
                pageStateManager.showContent();
                myMessageAdapter.addData(completeFriendsResponseList);
            }
        } else {
            if (completeFriendsResponseList == null || completeFriendsResponseList.size() == 0) {
                //没有更多数据了
                if (systemMessageAdapter.getData().size() == 0) {
                    pageStateManager.showEmpty();
                } else {
                    pageStateManager.showContent();
                }
            } else {
                //添加数据
                pageStateManager.showContent();
                systemMessageAdapter.addData(completeFriendsResponseList);
            }
        }

    }

}
