/*
 * Shows a themed gift-pack event. It loads a theme through the presenter, paints the theme's cover
 * and remark, and lists its plays in a RecyclerView whose empty, loading and error states are
 * handled by a PageStateManager. Tapping an item's claim button passes login, real-name and
 * already-claimed checks before the presenter is asked for that gift pack, and the presenter
 * reports back through the Start, result and error callbacks here. After a successful claim the
 * whole theme is fetched again, so claimed state comes from the server rather than being patched
 * locally. The stored theme response also feeds the rules dialog.
 */
package com.renveno.game.view.activity.game;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.bean.response.GameGiftPackThemeResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.Home648ActivitysContract;
import com.renveno.game.presenter.Home648ActivitysPresenter;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.adapter.Home648ActivitysActivityAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;
import com.renveno.game.view.widget.dialog.NewestDialog;

public class Home648ActivitysActivity extends BaseMVPActivity<Home648ActivitysPresenter> implements Home648ActivitysContract.View {

    @BindView(R.id.bgImg)
    public ImageView bgImg;
    @BindView(R.id.huodongList)
    public RecyclerView huodongList;
    @BindView(R.id.hdgz)
    public TextView hdgz;
    public Home648ActivitysActivityAdapter adapter;
    /**
     * Last theme received. It is kept even when it has no plays, so the rules dialog can still
     * open. It stays null until the first success.
     */
    public GameGiftPackThemeResponse response;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.remark)
    public TextView remark;
    @BindView(R.id.lingqujilu)
    public TextView lingqujilu;


    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // An alpha of 150 out of 255 makes the rules button's background partly see-through over
        // the cover image.
        hdgz.getBackground().setAlpha(150);
        // Page states wrap the list, and a retry from the error view repeats the same theme
        // request.
        pageStateManager = com.hss01248.pagestate.PageStateManager.initWhenUse(huodongList, new com.hss01248.pagestate.PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Override
            public void onRetry(View view) {
                presenter.getThemeGift();
            }

        });
        huodongList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the first request, so getThemeGiftSuccess always has one
        // to fill with replaceData.
        adapter = new Home648ActivitysActivityAdapter(R.layout.item_activity_home648activitys);
        huodongList.setAdapter(adapter);
        // Loading is shown by hand because the config above declines to start in the loading
        // state.
        pageStateManager.showLoading();
        presenter.getThemeGift();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lingqu:
                        // Checks run in order: login, then real-name ID card, then
                        // already-claimed. Each failing check returns without sending a request.
                        if (!UserManager.getInstance().isUserLogined()) {
                            LoginActivity.enter(getActivity(), true);
                            return;
                        }
                        // An empty or null ID card counts as not verified. The dialog's confirm
                        // button opens real-name certification from whichever activity is current.
                        if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                            SProvider.provideSDialog().openCommonDialog3(getActivity(), "温馨提示", "领取之前，请先实名认证哦", "", "取消", "去认证", new CommonDialog3.OnCommonDialogClickListener() {
                                @Override
                                public void onClose(Dialog dialog) {

                                }

                                @Override
                                public void onBtnClick(Dialog dialog) {
                                    ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                                }
                            });
                            return;
                        }
                        // An item that is already claimed ignores the tap silently, with no
                        // message.
                        if (adapter.getData().get(position).isHasReceive()) {
                            return;
                        }
                        clickPosition = position;
                        GameGiftPackRequest request = new GameGiftPackRequest();
                        // The request carries the item's id as the game id, plus its gift id. The
                        // position indexes the adapter data that the last theme response put in
                        // place.
                        request.setGameId(adapter.getData().get(position).getId());
                        request.setGitfPackId(adapter.getData().get(position).getGiftId());
                        presenter.getGameGiftPack((request));
                        break;
                    case R.id.item_gm_icon_img:
                    // The icon and the details link both open the game detail page, keyed by the
                    // same item id.
                    case R.id.goGameDetails:
                        Bundle bundle = new Bundle();
                        bundle.putString("game_id", adapter.getData().get(position).getId());
                        ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void getThemeGiftStart() {

    }


    @Override
    public void getThemeGiftSuccess(GameGiftPackThemeResponse bean) {
        response = bean;
        // A null or empty plays list shows the empty state and leaves the cover, remark and any
        // earlier list untouched.
        if (bean.getPlays() == null || bean.getPlays().size() <= 0) {
            pageStateManager.showEmpty();
            return;
        }
        DGlideManager.loadImage(bean.getCover(), bgImg);
        remark.setText(bean.getRemark());
        pageStateManager.showContent();
        adapter.replaceData(bean.getPlays());

    }

    private int clickPosition;

    @Override
    public void getGiftPackInfo(GameGiftPackResponse bean) {
        // Hides the progress dialog and reloads the theme, so the list reflects the server's view
        // of what was claimed.
        SProvider.provideSDialog().hidePbDialog();
        presenter.getThemeGift();
    }

    @Override
    public void getThemeGiftError(String message) {
        pageStateManager.showError(message);

    }

    @Override
    public Home648ActivitysPresenter createPresenter() {
        return new Home648ActivitysPresenter();
    }


    @Override
    public int returnLayoutID() {
        // Makes the status bar transparent as a side effect of supplying the layout id.
        setStatusBarTransparent();
        return R.layout.activity_home648activitys;
    }

    @Override
    public void getGameGiftPackResult(boolean isSuccess, String message) {
        if (!isSuccess) {
            SProvider.provideSDialog().hidePbDialog();
            BaseProvider.provideToast().show(getActivity(), message);
        } else {
            SProvider.provideSDialog().hidePbDialog();
            presenter.getThemeGift();
        }
    }

    @Override
    public void getGameGiftPackStart() {
        SProvider.provideSDialog().showPbDialog(getActivity(), R.string.waitting);
    }

    @LoginVerify(R.id.lingqujilu)
    @OnClick({R.id.hdgz, R.id.back, R.id.lingqujilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.hdgz:
                // Rules come from the last theme response, so a tap before one arrives does
                // nothing.
                if (response != null) {
                    SProvider.provideSDialog().openNewestDialog(getActivity(), "活动规则", response.getRule(), "确认", new NewestDialog.OnCommonDialogClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog) {

                        }

                        @Override
                        public void onClose(Dialog dialog) {

                        }
                    });
                }
                break;
            case R.id.lingqujilu:
                // The claim record needs login. Without it the login screen opens instead of the
                // bags page.
                if (!UserManager.getInstance().isUserLogined()) {
                    ViewUiManager.getInstance().goLoginActivity();
                    return;
                }
                ViewUiManager.getInstance().goMyBagsActivity(getActivity());
                break;
        }
    }

}
