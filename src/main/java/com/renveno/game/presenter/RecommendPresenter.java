/*
 * Feeds the home recommendation screen through four requests. Home info and the per-game home data
 * use the same view callbacks, so the view cannot tell which of the two produced a result. The
 * combined home data waits for banners, themes and recommended plays together, and builds its own
 * reactive chain instead of using the common transformer. The newest-item request reports only
 * success.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.HttpResponseFunc;
import com.comm.lib.network.func.LLFunction3;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.NewestBean;
import com.renveno.game.bean.request.NewHomeRequest;
import com.renveno.game.bean.response.GameHomeInfoResponse;
import com.renveno.game.contract.RecommendContract;
import com.renveno.game.model.RecommendModel;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendContract.View, RecommendModel> implements RecommendContract.Presenter {

    @Override
    public IModel createModel() {
        return new RecommendModel();
    }

    @Override
    public void getHomeAllInfo() {

        // Subscribing only logs the current time; the view receives no start callback for this
        // request.
        mModel.getHomeAllInfo()
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameHomeInfoResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getHomeAllInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameHomeInfoResponse> value) {
                getView().getHomeAllInfo(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                Logger.d("时间="+System.currentTimeMillis());
            }
        });


    }
    @Override
    public void getNewest() {
        mModel.getNewest()
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<NewestBean>>() {
            // Errors produce no view callback here, so the view hears about this request only
            // through getNewestSuccess.
            @Override
            public void onError(ResponeThrowable e) {

            }

            @Override
            public void onNext(Optional<NewestBean> value) {
                getView().getNewestSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });


    }
    /**
     * The game string is wrapped in a NewHomeRequest, and the result goes to the same callbacks as
     * getHomeAllInfo.
     */
    @Override
    public void getNewHome(String game) {
        mModel.getNewHome(new NewHomeRequest(game))
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameHomeInfoResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getHomeAllInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameHomeInfoResponse> value) {
                getView().getHomeAllInfo(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                Logger.d("时间="+System.currentTimeMillis());
            }
        });


    }

    @Override
    public void getHomeData() {

        // zip emits only after each of the three sources has emitted, and merges them through
        // LLFunction3 into one List. An error in any source fails the whole stream and reaches
        // onError. HttpResponseFunc handles errors before the lifecycle binding, which disposes
        // the subscription when the activity is destroyed. The cast requires the view to be a
        // LifecycleProvider; otherwise it throws ClassCastException.
        Observable.zip(mModel.getBanners(), mModel.getThemes(), mModel.getHomeRecommendPlays(), new LLFunction3())
                .compose(TransformersFactory.defaultSchedulers())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .compose(((LifecycleProvider) getView()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new LObserver<List>() {
                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getHomeDataError(e.getLMessage());
                    }

                    @Override
                    public void onNext(List value) {
                        // The view receives the untyped list built by LLFunction3 and must know
                        // the order of its elements.
                        getView().getHomeDataSuccess(value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getHomeDataStart();
                    }
                });
    }
}
