/*
 * Drives the game detail screen: each public method gets one Rx stream from GameDetailInfoModel,
 * subscribes to it, and maps its subscribe, value and error events onto matching view callbacks.
 * The detail load is the only call that runs two requests together, zipping game info with
 * recommendations into one untyped List. The other calls pass their stream through
 * TransformersFactory.commonTransformer with the current view, while the detail load sets up
 * schedulers, HttpResponseFunc and a DESTROY lifecycle binding itself. Callbacks use getView()
 * without a null check, so a view must be attached while they run.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.HttpResponseFunc;
import com.comm.lib.network.func.LLBiFunction;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.request.GameInfoDetailRequest;
import com.renveno.game.bean.request.GameRecommendRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.contract.GameDetailInfoContract;
import com.renveno.game.model.GameDetailInfoModel;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GameDetailInfoPresenter extends BasePresenter<GameDetailInfoContract.View, GameDetailInfoModel>
        implements GameDetailInfoContract.Presenter {


    @Override
    public IModel createModel() {
        return new GameDetailInfoModel();
    }


    @Override
    public void getComments(GameCommentRequest tGameCommentRequest) {
        // The request is passed to the model unchanged. onSubscribe runs as soon as subscribe is
        // called, before any value or error, which is why the start callback lives there.
        mModel.getComments(tGameCommentRequest)
                .compose(TransformersFactory.<Optional<List<GameCommentResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameCommentResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getCommentsStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameCommentResponse>> tOptional) {
                        // The value is unwrapped and handed on as is, with no empty or null check
                        // here.
                        getView().getCommentsSuccess(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Only the message text from the library's throwable reaches the view, not
                        // the throwable itself.
                        getView().getCommentsError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getGameDetailInfoData(String gameId, GameModelType modelType) {
        // Both requests are keyed by the same gameId, but only the info request also carries
        // modelType.
        GameInfoDetailRequest gameInfoDetailRequest = new GameInfoDetailRequest();
        gameInfoDetailRequest.setGameInfoId(gameId);
        gameInfoDetailRequest.setModelType(modelType);
        // Raw Observable types are used, so the element type of the zipped stream is unchecked and
        // the view receives a plain List.
        Observable gameInfoWithGameIDObservable = mModel.getGameInfoWithGameID(gameInfoDetailRequest);

        GameRecommendRequest tGameRecommendRequest = new GameRecommendRequest();
        tGameRecommendRequest.setGameId(gameId);
        Observable gameRecommendsObservable = mModel.getGameRecommends
                (tGameRecommendRequest);
        // zip emits only after both requests have produced a value and combines them with
        // LLBiFunction. If either request fails, the combined stream fails, and no partial result
        // reaches the view.
        Observable
                .zip(gameInfoWithGameIDObservable, gameRecommendsObservable,
                        new LLBiFunction())
                .compose(TransformersFactory.<List>defaultSchedulers())
                .flatMap(new HttpResponseFunc<List>())
                .compose(getView().<List>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new LObserver<List>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getGameDetailDataStart();
                    }

                    @Override
                    public void onNext(List list) {
                        getView().getGameDetailDataSuccess(list);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getGameDetailDataError(e.getLMessage());
                    }
                });
    }

    @Override
    public void updateFollowStatus(String id) {
        // Follow and subscribe updates share updateStart, so the start callback alone does not say
        // which update began.
        mModel.updateFollowStatus(id).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().updateStart();
            }

            @Override
            public void onNext(Optional<Boolean> tOptional) {
                // On success the message is an empty string, and the flag is the unwrapped server
                // value passed on unchecked.
                getView().updateFollowStatusResult(tOptional.getIncludeNull(), "");
            }

            @Override
            public void onError(ResponeThrowable e) {
                // Failure is reported through the same result callback, with false and the error
                // message, so the view branches on the flag and not on a separate error method.
                getView().updateFollowStatusResult(false, e.getLMessage());
            }
        });
    }

    @Override
    public void updateSubScribeStatus(String id) {
        // Follows the same pattern as updateFollowStatus, with the same updateStart signal, but
        // reports through updateSubScribeStatusResult.
        mModel.updateSubScribeStatus(id).compose(TransformersFactory.<Optional<Boolean>>commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().updateStart();
            }

            @Override
            public void onNext(Optional<Boolean> tOptional) {
                getView().updateSubScribeStatusResult(tOptional.getIncludeNull(), "");
            }

            @Override
            public void onError(ResponeThrowable e) {
                // As with follow updates, a failure gives false plus the message, and a success
                // gives an empty message.
                getView().updateSubScribeStatusResult(false, e.getLMessage());
            }
        });
    }
}
