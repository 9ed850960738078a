package com.renveno.game.presenter;

import android.content.Context;

import com.comm.lib.comm.KRxBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.api.SAPI;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.GameMenuResponse;
import com.renveno.game.bean.response.HomeAdResponse;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.bean.rxbus.getUnReadsEvent;
import com.renveno.game.comm.SProvider;
import com.renveno.game.contract.HomeContract;
import com.renveno.game.factory.ApiServiceFactory;
import com.renveno.game.model.HomeModel;
import com.renveno.game.view.widget.dialog.NewRegisterUserDialog;

import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the home screen: ads, version check, unread counts, menus and the welfare ad
 * dialog. getHomeAd, getNewVersion and getUnReads send no start callback, so the view gets no
 * loading signal for them.
 */
public class HomePresenter extends BasePresenter<HomeContract.View, HomeModel>
        implements HomeContract.Presenter {
    @Override
    public IModel createModel() {
        return new HomeModel();
    }

    @Override
    public void getHomeAd(BaseRequest request) {
        mModel.getHomeAd(request)
                .compose(TransformersFactory.<Optional<HomeAdResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<HomeAdResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<HomeAdResponse> tOptional) {
                        getView().getHomeAd(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        Logger.d("");
                        getView().getHomeAdError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getNewVersion(BaseRequest baseRequest) {
        mModel.getNewVersion(baseRequest)
                .compose(TransformersFactory.<Optional<UpdateBean>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<UpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<UpdateBean> tOptional) {
                        getView().getNewVersion(tOptional.getIncludeNull());
                    }

                    // Errors are dropped. On failure the view is never told, so it simply receives
                    // no update info.
                    @Override
                    public void onError(ResponeThrowable e) {
                    }
                });
    }

    @Override
    public void getUnReads() {
        mModel.getUnReads()
                .compose(TransformersFactory.<Optional<UnReadsMessageBean>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<UnReadsMessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<UnReadsMessageBean> tOptional) {
                        // Posted on KRxBus before this view is updated, so other subscribers get
                        // the same unread data even though only this screen asked for it. Errors
                        // are dropped, as in getNewVersion.
                        KRxBus.post(new getUnReadsEvent(tOptional.getIncludeNull()));
                        getView().getUnReads(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                    }
                });
    }

    @Override
    public void getHomeMenus() {
        mModel.getHomeMenus().compose(TransformersFactory.<Optional<List<GameMenuResponse>>>commonTransformer(getView())).subscribe(new LObserver<Optional<List<GameMenuResponse>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().getHomeMenusStart();
            }

            @Override
            public void onNext(Optional<List<GameMenuResponse>> tOptional) {
                getView().getHomeMenusSuccess(tOptional.getIncludeNull());
            }

            @Override
            public void onError(ResponeThrowable e) {
                getView().getHomeMenusError(e.getLMessage());
            }
        });
    }

    /**
     * Calls SAPI directly through ApiServiceFactory instead of going through mModel. The anonymous
     * observer holds context until the response arrives, because the dialog needs it.
     */
    public void ShowAdWelfare(final Context context) {
        ApiServiceFactory.getInstance().createService(SAPI.class)
                .getWelfareAds(new BaseRequest())
                .compose(TransformersFactory.<Optional<List<ScreenAdResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<ScreenAdResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<List<ScreenAdResponse>> tOptional) {
                        // Only the first ad in the list is shown, and an empty list opens no
                        // dialog. The listener ignores both callbacks, so nothing here reacts when
                        // the dialog succeeds or closes.
                        if (tOptional.getIncludeNull().size() > 0) {
                            ScreenAdResponse screenAdResponse = tOptional.getIncludeNull().get(0);
                            SProvider.provideSDialog().openNewRegisterUserDialog(context, screenAdResponse,0, new NewRegisterUserDialog.MyHomeAdDialogListener() {
                                @Override
                                public void Success(boolean b, int i) {

                                }

                                @Override
                                public void close() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {

                        // Failure is only logged. No dialog opens and no view callback runs.
                        Logger.d("获取注册广告失败" + e.getLMessage());
                    }
                });
    }


}
