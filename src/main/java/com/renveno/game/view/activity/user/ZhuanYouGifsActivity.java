package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.ReceiveGiftRequest;
import com.renveno.game.bean.response.GameTurnWelfareResponse;
import com.renveno.game.bean.response.TurnDetailResponse2;
import com.renveno.game.contract.ZhuanYouGifsContract;
import com.renveno.game.presenter.ZhuanYouGifsPresenter;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.utils.TextUtils;
import com.renveno.game.view.adapter.ZhuanYouGifsActivityAdapter;
import com.renveno.game.view.adapter.ZhuanYouGifsActivityItemAdapter;

import com.hss01248.pagestate.PageStateConfig;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class ZhuanYouGifsActivity extends BaseMVPActivity<ZhuanYouGifsPresenter> implements ZhuanYouGifsContract.View {
    @Override
    public void TODO_MVP(@Nullable Bundle savedInstanceState) {
        setActionBarTitleDefault("转游礼包");
        StatusBarUtil.statusBarBlackTextColor(getActivity());
        Objects.requireNonNull(((RecyclerView) findViewById(R.id.gifList)));
        ((RecyclerView) findViewById(R.id.gifList)).setLayoutManager(new LinearLayoutManager(this));
        // The listener type comes from the item adapter, so a tap on a gift inside a row reaches
        // this activity with the pack and its welfare id.
        zhuanYouGifsActivityAdapter = new ZhuanYouGifsActivityAdapter(R.layout.item_activity_zhuanyougifs, new ZhuanYouGifsActivityItemAdapter.MyZhuanYouGifsItemListener() {
            @Override
            public void success(@NonNull GameTurnWelfareResponse.GameTurnGiftPack bean, String userWelfareId) {
                // Both values are needed for the request; if either is null the tap is ignored.
                if (bean != null && userWelfareId != null) {
                    // The same request object is reused for every claim. All three of its fields
                    // are overwritten here before sending, so the earlier claim's gift id, welfare
                    // id and day are replaced.
                    getReceiveGiftRequest().setGiftId(bean.getGameGiftId());
                    getReceiveGiftRequest().setUserWelfareId(userWelfareId);
                    getReceiveGiftRequest().setDay(bean.getDay());
                    Objects.requireNonNull(presenter);
                    presenter.getReceiveGift(getReceiveGiftRequest());
                }

            }
        });
        Objects.requireNonNull(((RecyclerView) findViewById(R.id.gifList)));
        ((RecyclerView) findViewById(R.id.gifList)).setAdapter(zhuanYouGifsActivityAdapter);

        // Page states (empty, error with retry) over the main layout
        pageStateManager = com.hss01248.pagestate.PageStateManager.initWhenUse((LinearLayoutCompat) findViewById(R.id.linear), new PageStateConfig() {


            // Returning false keeps the manager from starting in the loading state; showLoading
            // below sets loading explicitly.
            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(@NonNull View retryView) {
                // Retrying from the error page repeats the initial gift request.
                Objects.requireNonNull(presenter);
                presenter.turnGifts();
            }

            @Override
            public void onEmtptyViewClicked(@NonNull View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Nullable
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }
        });
        // Loading stays until getTurnGiftsSuccess or getTurnGiftsError replaces it.
        pageStateManager.showLoading();

        Objects.requireNonNull(presenter);
        presenter.turnGifts();
    }

    /**
     * Builds the popup from gift_pack_pop_lay. The given code is displayed, and the copy button
     * puts the same string on the clipboard and shows a toast. The view is inflated with a null
     * parent, so its size comes from the popup builder below.
     */
    private void showReceiveWindow(String getC) {
        View myAdressView = LayoutInflater.from(getActivity()).inflate(R.layout.gift_pack_pop_lay, null);

        ((TextView) myAdressView.findViewById(R.id.gp_pop_code_tv)).setText(getC);
        ((TextView) myAdressView.findViewById(R.id.gp_pop_copy_tv)).setOnClickListener(v -> {
            TextUtils.CopyClip(getActivity(), getC);
            BaseProvider.provideToast().show(getActivity(), "复制成功，请在游戏使用吧");
        });
        // The width is 80% of the screen, truncated to int: on a screen 1080 px wide that is 864
        // px. The height wraps the content.
        int width = (int) (DensityUtil.getScreenWidth(getActivity()) * 0.8);
        // Gift code popup, 80% of the screen wide, shown centered
        new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(myAdressView)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.5f)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(myAdressView.getRootView(), Gravity.CENTER, 0, 0);
    }

    @Nullable
    @Override
    public ZhuanYouGifsPresenter createPresenter() {
        return new ZhuanYouGifsPresenter();
    }

    private ZhuanYouGifsActivityAdapter zhuanYouGifsActivityAdapter;

    public final ZhuanYouGifsActivityAdapter getZhuanYouGifsActivityAdapter() {
        return zhuanYouGifsActivityAdapter;
    }


    public final void setZhuanYouGifsActivityAdapter(@Nullable ZhuanYouGifsActivityAdapter zhuanYouGifsActivityAdapter) {
        this.zhuanYouGifsActivityAdapter = zhuanYouGifsActivityAdapter;
    }


    /**
     * Returns the single request object that every claim fills and sends.
     */
    public final ReceiveGiftRequest getReceiveGiftRequest() {
        return receiveGiftRequest;
    }

    public final void setReceiveGiftRequest(@NotNull ReceiveGiftRequest receiveGiftRequest) {
        this.receiveGiftRequest = receiveGiftRequest;
    }

    /**
     * Created with the activity and declared non-null; reused across claims.
     */
    @NotNull
    private ReceiveGiftRequest receiveGiftRequest = new ReceiveGiftRequest();

    @Override
    public int returnLayoutID() {
        return R.layout.activity_zhuanyougifs;
    }

    @Override
    public void getTurnGiftsStart() {

    }

    @Override
    public void getTurnGiftsSuccess(@NotNull List<? extends TurnDetailResponse2> bean) {
        Objects.requireNonNull(zhuanYouGifsActivityAdapter);
        Objects.requireNonNull(bean);
        // The emptiness check reads the adapter's data after the replacement, not the response
        // list, to choose between the empty page and the content.
        zhuanYouGifsActivityAdapter.replaceData(bean);
        Objects.requireNonNull(zhuanYouGifsActivityAdapter);
        if (zhuanYouGifsActivityAdapter.getData().size() == 0) {
            pageStateManager.showEmpty();
            Objects.requireNonNull(((TextView) findViewById(R.id.meiyoushuju)));
            ((TextView) findViewById(R.id.meiyoushuju)).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(((TextView) findViewById(R.id.meiyoushuju)));
            ((TextView) findViewById(R.id.meiyoushuju)).setVisibility(View.VISIBLE);
            pageStateManager.showContent();
        }

    }

    @Override
    public void getTurnGiftsError(@NotNull String error) {
        // When rows are already on screen, a failed reload keeps showing them. Only an empty
        // adapter gets the error page and its retry.
        Objects.requireNonNull(zhuanYouGifsActivityAdapter);
        if (zhuanYouGifsActivityAdapter.getData().size() == 0) {
            pageStateManager.showError(error);
        } else {
            pageStateManager.showContent();
        }
    }

    @Override
    public void getReceiveGiftStart() {
        // Opens the progress dialog that both claim callbacks close.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getReceiveGiftSuccess(String userGiftId) {
        // The gift list is reloaded so the claimed pack's state can update. The returned id is
        // passed to the popup as the code, so the same string is both displayed and copied.
        hidePbDialog();
        Objects.requireNonNull(presenter);
        presenter.turnGifts();
        showReceiveWindow(userGiftId);
    }

    @Override
    public void getReceiveGiftError(@NotNull String error) {
        // On failure the error text is shown as a toast and the gift list is not reloaded.
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }
}
