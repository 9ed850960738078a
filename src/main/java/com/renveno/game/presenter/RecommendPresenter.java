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

import f.b0.a.e_2;

import j.a.h_2;
import j.a.q.b_2;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendContract.View, RecommendModel> implements RecommendContract.Presenter {

    @Override
    public IModel createModel() {
        return new RecommendModel();
    }

    @Override
    public void getHomeAllInfo() {

        mModel.getHomeAllInfo()
                .g(TransformersFactory.commonTransformer((f.g0.a.b_2) getView())).b(new LObserver<Optional<GameHomeInfoResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getHomeAllInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameHomeInfoResponse> value) {
                getView().getHomeAllInfo(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(b_2 d) {
                // Only a timestamp is logged at subscribe. The view gets no start callback for
                // this request.
                e_2.a("时间="+System.currentTimeMillis());
            }
        });


    }
    @Override
    public void getNewest() {
        // Errors from getNewest are ignored. The view gets no error or start callback, only
        // success.
        mModel.getNewest()
                .g(TransformersFactory.commonTransformer((f.g0.a.b_2) getView())).b(new LObserver<Optional<NewestBean>>() {
            @Override
            public void onError(ResponeThrowable e) {

            }

            @Override
            public void onNext(Optional<NewestBean> value) {
                getView().getNewestSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(b_2 d) {

            }
        });


    }
    @Override
    public void getNewHome(String game) {
        mModel.getNewHome(new NewHomeRequest(game))
                .g(TransformersFactory.commonTransformer((f.g0.a.b_2) getView())).b(new LObserver<Optional<GameHomeInfoResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getHomeAllInfoError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameHomeInfoResponse> value) {
                getView().getHomeAllInfo(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(b_2 d) {
                e_2.a("时间="+System.currentTimeMillis());
            }
        });


    }

    @Override
    public void getHomeData() {

        // The banner, theme and recommended-play requests are combined by LLFunction3 and
        // delivered as one untyped List. This chain uses defaultSchedulers and HttpResponseFunc
        // instead of commonTransformer. It is bound to the view's DESTROY event.
        h_2.R(mModel.getBanners(), mModel.getThemes(), mModel.getHomeRecommendPlays(), new LLFunction3())
                .g(TransformersFactory.defaultSchedulers())
                .y(new HttpResponseFunc<>())
                .g(((f.g0.a.b_2) getView()).bindUntilEvent(f.g0.a.f.b_2.DESTROY))
                .b(new LObserver<List>() {
                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getHomeDataError(e.getLMessage());
                    }

                    @Override
                    public void onNext(List value) {
                        getView().getHomeDataSuccess(value);
                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        getView().getHomeDataStart();
                    }
                });
    }
}
