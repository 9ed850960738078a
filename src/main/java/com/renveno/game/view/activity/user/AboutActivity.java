/*
 * "About" screen that shows the app version and a fixed description. It has three buttons: one
 * checks for an update and two open the privacy and service agreements in the in-app browser. The
 * update check calls the version API through the shared network transformer. While the request
 * runs a progress dialog is shown; afterwards the screen opens an update dialog when a newer
 * version comes back, or shows a toast when it does not.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.comm.lib.view.base.BaseActivity;
import com.renveno.game.R;
import com.renveno.game.api.SAPI;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.SProvider;
import com.renveno.game.factory.ApiServiceFactory;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.hybrid.JumpUtils;

import io.reactivex.disposables.Disposable;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.btn_update)
    public TextView btnUpdate;
    @BindView(R.id.desc)
    public TextView desc;

    /**
     * The service proxy is created when the activity object is constructed, before any view
     * exists.
     */
    public SAPI api = ApiServiceFactory.getInstance().createService(SAPI.class);

    /**
     * One handler for all three bound views, chosen by view ID; the agreement URLs are read from
     * ConfigUtils at click time.
     */
    @OnClick({R.id.btn_update, R.id.yinsixieyi, R.id.fuwuxieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                updateApp();
                break;
            case R.id.yinsixieyi:
                JumpUtils.jump2CommBrowserActivity3(getActivity(), "隐私协议", ConfigUtils.getInstance().getPRIVACY_AGREEMENT(), true);
                break;
            case R.id.fuwuxieyi:
                JumpUtils.jump2CommBrowserActivity3(getActivity(), "服务协议", ConfigUtils.getInstance().getSERVICE_AGREEMENT(), true);
                break;
        }
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_about;
    }

    /**
     * onSubscribe shows the progress dialog, and both onNext and onError hide it, so every outcome
     * closes the dialog.
     */
    private void updateApp() {
        api.getNewVersion(new BaseRequest())
                .compose(TransformersFactory.commonTransformer(null))
                .subscribe(new LObserver<Optional<UpdateBean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        hidePbDialog();
                        BaseProvider.provideToast().show(getActivity(), throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<UpdateBean> optional) {
                        hidePbDialog();
                        // A null body means no newer version is available, so only a toast is
                        // shown; otherwise the update dialog opens with a callback that does
                        // nothing.
                        if (optional.getIncludeNull() != null) {
                            SProvider.provideSDialog().openUpdateDialog(getActivity(), optional.getIncludeNull(), dialog -> {
                            });
                        } else {
                            BaseProvider.provideToast().show(getActivity(), "已经是最新版本");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showPbDialog(R.string.waitting);
                    }
                });
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        // Runs after the views are bound, so version and desc can be filled in.
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("关于我们");
        // The version text is a fixed string, not read from the installed package.
        version.setText("版本：v" + "1.3.1");
        desc.setText("十分手游是一款集合热门手游及游戏福利的平台，含游戏内聚合SDK，给广大玩家提供游戏下载、游戏资讯、游戏礼包、充值返利等功能");
    }
}
