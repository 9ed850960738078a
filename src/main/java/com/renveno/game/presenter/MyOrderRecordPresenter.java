/*
 * Presenter that fetches two independent lists from MyOrderRecordModel: the games the user plays
 * and the order log records. Each call runs the model's observable through the shared common
 * transformer bound to the view. It then reports start on subscribe, the unwrapped list on
 * success, or the error's message on failure, each to its own view callback. The two requests
 * share no state and can be made in any order.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.RecordsRequest;
import com.renveno.game.bean.response.GameOrderLogResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.contract.MyOrderRecordContract;
import com.renveno.game.model.MyOrderRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyOrderRecordPresenter extends BasePresenter<MyOrderRecordContract.View, MyOrderRecordModel> implements MyOrderRecordContract.Presenter {

    @Override
    public IModel createModel() {
        return new MyOrderRecordModel();
    }

    @Override
    public void getMyPlayGames() {
        mModel.getMyPlayGames()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GamePlayerResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getMyPlayGamesError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GamePlayerResponse>> optional) {
                        // The refresh flag is passed as a constant false, unlike the paging
                        // presenters that forward a caller's isRef, so the view always receives
                        // this list as a non-refresh load.
                        getView().getMyPlayGamesSuccess(false, optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any result arrives, which makes the start
                        // callback the place for loading state; the Disposable is not kept by this
                        // presenter.
                        getView().getMyPlayGamesStart();
                    }
                });
    }

    @Override
    public void getRecords(RecordsRequest request) {
        // The RecordsRequest is forwarded to the model as the caller built it; any filters or
        // paging on it are set by the caller.
        mModel.getRecords(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameOrderLogResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getRecordsError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameOrderLogResponse>> optional) {
                        getView().getRecordsSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getRecordsStart();
                    }
                });
    }
}
