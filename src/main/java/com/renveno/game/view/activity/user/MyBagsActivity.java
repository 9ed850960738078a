package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserGiftPackResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.MyBagsContract;
import com.renveno.game.presenter.MyBagsPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.utils.TextUtils;
import com.renveno.game.view.adapter.MyBagsActivityAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包
 * <p>
 * The user's claimed gift packs. The server sends the whole list at once (no paging), so pulling
 * down reloads it and there is no load-more. The copy button of a row copies its gift code; a tap
 * on a row opens MyBagsDetailsActivity with the pack's fields as extras.
 */
public class MyBagsActivity extends BaseMVPActivity<MyBagsPresenter> implements MyBagsContract.View {

    @BindView(R.id.type_content_recycler)
    public RecyclerView typeContentRecycler;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;

    /**
     * Created by setAdapter, which V1MyBagsActivity overrides to use its own item layout.
     */
    public MyBagsActivityAdapter activityAdapter;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_mybags;
    }

    @Override
    public MyBagsPresenter createPresenter() {
        return new MyBagsPresenter();
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("我的礼包");
        typeContentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before the adapter is handed to the list below.
        setAdapter();
        typeContentRecycler.setAdapter(activityAdapter);
        activityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.copy) {
                TextUtils.CopyClip(getActivity(), activityAdapter.getData().get(position).getGiftBagSn());
                BaseProvider.provideToast().show(getActivity(), "复制成功，请在游戏使用吧");
            }
        });
        activityAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameUserGiftPackResponse item = activityAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString(MyBagsDetailsActivity.NAME, item.getName());
            bundle.putString(MyBagsDetailsActivity.GAME_NAME, item.getGameName());
            bundle.putString(MyBagsDetailsActivity.GAME_ICON, item.getGameIcon());
            bundle.putString(MyBagsDetailsActivity.GIFT_BAG_SN, item.getGiftBagSn());
            bundle.putLong(MyBagsDetailsActivity.END_TIME, item.getEndTime());
            ViewUiManager.getInstance().goMyBagsDetailsActivity(getActivity(), bundle);
        });

        myfansRefresh.setEnableLoadMore(false);
        myfansRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getGifPack();
            }
        });

        pageStateManager = PageStateManager.initWhenUse(myfansRefresh, new PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "暂无礼包";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(View retryView) {
                pageStateManager.showLoading();
                presenter.getGifPack();
            }
        });
        pageStateManager.showLoading();
        presenter.getGifPack();
    }

    public void setAdapter() {
        activityAdapter = new MyBagsActivityAdapter(R.layout.item_mybagsactivityadapter);
    }

    @Override
    public void getGifPackStart() {
    }

    @Override
    public void getGifPackSuccess(List<GameUserGiftPackResponse> data) {
        myfansRefresh.finishRefresh();
        // Each load brings the whole list, so it replaces what is shown; null counts as empty.
        activityAdapter.replaceData(data == null ? new ArrayList<GameUserGiftPackResponse>() : data);
        if (activityAdapter.getData().size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
        }
    }

    @Override
    public void getGifPackError(String msg) {
        myfansRefresh.finishRefresh();
        BaseProvider.provideToast().show(getActivity(), msg);
        // Packs already listed stay on screen; the error page only replaces an empty list.
        if (activityAdapter.getData().size() == 0) {
            pageStateManager.showError(msg);
        } else {
            pageStateManager.showContent();
        }
    }
}
