/*
 * Reuses the inherited recovery list screen with its own layout and adapter, and switches between
 * empty and content page states. setAdapter and getPageStateManager must both have run before
 * getPlayerListSuccess, which uses the adapter and pageStateManager.
 */
package com.renveno.game.viewv1.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;
import com.renveno.game.view.activity.user.XiaoHaoLayActivity;
import com.renveno.game.viewv1.adapter.V1XiaoHaoLayActivityAdapter;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

public final class V1XiaoHaoLayActivity extends XiaoHaoLayActivity {


    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_xiaohaopay;
    }


    @Override
    public void setAdapter() {
        // The adapter's callback reloads the player list through the presenter.
        xiaoHaoLayActivityAdapter = new V1XiaoHaoLayActivityAdapter(R.layout.item_xiaohaolay, () -> presenter.getPlayerList());
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerList.setAdapter(xiaoHaoLayActivityAdapter);
    }

    @Override
    public void getPlayerListSuccess(GamePlayerRecoveryResponseAll recoveryResponses) {
        // Keeps the whole response, not just its list, in gamePlayerRecoveryResponseAll.
        gamePlayerRecoveryResponseAll = recoveryResponses;
        xiaoHaoLayActivityAdapter.replaceData(recoveryResponses.getList());
        // Size is read after replaceData, so an empty list shows the empty page and any row shows
        // the content.
        if (xiaoHaoLayActivityAdapter.getData().size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
        }
    }


    @Override
    public void getPageStateManager() {
        pageStateManager = PageStateManager.initWhenUse(recyclerList, new PageStateConfig() {
            @Override
            public boolean isFirstStateLoading() {
                // False means the page does not start in the loading state when first attached.
                return false;
            }

            @Override
            public String emptyMsg() {
                return "暂无小号可回收哦";
            }

            @Override
            public void onRetry(View retryView) {
                // Retry requests the list again and shows loading until getPlayerListSuccess
                // switches the page.
                presenter.getPlayerList();
                pageStateManager.showLoading();
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }
        });
    }
}
