/*
 * Serves gift pack views with three independent requests that all take a GameGiftPackRequest:
 * getGameGiftPack, which returns a String, a pack list, and a single pack's details. Each request
 * goes through commonTransformer with the current view and reports its start, result and failure
 * through view callbacks. The first and third requests share getGameGiftPackStart. All three route
 * failures to getGameGiftPackListError, so that callback fires whichever request failed.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.contract.GameGiftPackContract;
import com.renveno.game.model.GameGiftPackModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GameGiftPackPresenter extends BasePresenter<GameGiftPackContract.View, GameGiftPackModel>
        implements GameGiftPackContract.Presenter {
    @Override
    public IModel createModel() {
        return new GameGiftPackModel();
    }

    @Override
    public void getGameGiftPack(GameGiftPackRequest request) {
        // The model returns a String payload here, not a pack object.
        mModel.getGameGiftPack(request).compose(TransformersFactory.<Optional<String>>commonTransformer(getView())).subscribe(new LObserver<Optional<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().getGameGiftPackStart();
            }

            @Override
            public void onNext(Optional<String> tOptional) {
                // The success flag is always true at this point. Failures never reach
                // getGameGiftPackResult and go to the list error callback instead.
                getView().getGameGiftPackResult(true, tOptional.getIncludeNull());
            }

            @Override
            public void onError(ResponeThrowable e) {
                // Errors from this request use the list's error callback, the same one
                // getGameGiftPackList uses.
                getView().getGameGiftPackListError(e.getLMessage());
            }
        });
    }

    @Override
    public void getGameGiftPackList(GameGiftPackRequest request) {
        // The whole list arrives as one response, and this presenter keeps no paging state for it.
        mModel.getGameGiftPackList(request)
                .compose(TransformersFactory.<Optional<List<GameGiftPackResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameGiftPackResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getGameGiftPackListStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameGiftPackResponse>> tOptional) {
                        // The list is passed on unwrapped and unchecked, so the view must handle
                        // an empty or null result.
                        getView().getGameGiftPackListSuccess(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getGameGiftPackListError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getGiftPackInfo(GameGiftPackRequest request) {
        mModel.getGiftPackInfo(request)
                .compose(TransformersFactory.<Optional<GameGiftPackResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameGiftPackResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This uses the same start callback as getGameGiftPack, so the view cannot
                        // tell from the start signal which of the two requests began.
                        getView().getGameGiftPackStart();
                    }

                    @Override
                    public void onNext(Optional<GameGiftPackResponse> tOptional) {
                        // The single pack is unwrapped and delivered through getGiftPackInfo, not
                        // through a success-named callback.
                        getView().getGiftPackInfo(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getGameGiftPackListError(e.getLMessage());
                    }
                });
    }
}
