/*
 * Backs a home section with two requests: getThemeGift loads gift theme data, and getGameGiftPack
 * submits a GameGiftPackRequest and returns a String. Both go through commonTransformer with the
 * current view and signal their start from onSubscribe. Theme loading has its own success and
 * error callbacks. The gift pack request reports both outcomes through a single result callback.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackThemeResponse;
import com.renveno.game.contract.Home648ActivitysContract;
import com.renveno.game.model.Home648ActivitysModel;

import io.reactivex.disposables.Disposable;

public class Home648ActivitysPresenter extends BasePresenter<Home648ActivitysContract.View, Home648ActivitysModel>
        implements Home648ActivitysContract.Presenter {

    @Override
    public IModel createModel() {
        return new Home648ActivitysModel();
    }

    @Override
    public void getGameGiftPack(GameGiftPackRequest request) {
        // The model returns a String payload here, which is handed to the view on success.
        mModel.getGameGiftPack(request).compose(TransformersFactory.<Optional<String>>commonTransformer(getView())).subscribe(new LObserver<Optional<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().getGameGiftPackStart();
            }

            @Override
            public void onNext(Optional<String> tOptional) {
                // Success passes true with the returned string.
                getView().getGameGiftPackResult(true, tOptional.getIncludeNull());
            }

            @Override
            public void onError(ResponeThrowable e) {
                // Failure goes through the same result callback as success, with false and the
                // error message, so the view handles both outcomes in one place.
                getView().getGameGiftPackResult(false, e.getLMessage());
            }
        });
    }

    @Override
    public void getThemeGift() {
        // This request takes no arguments, so everything it fetches is decided by the model.
        mModel.getThemeGift()
                .compose(TransformersFactory.<Optional<GameGiftPackThemeResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameGiftPackThemeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getThemeGiftStart();
                    }

                    @Override
                    public void onNext(Optional<GameGiftPackThemeResponse> tOptional) {
                        // The theme response is passed on unwrapped and unchecked.
                        getView().getThemeGiftSuccess(tOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getThemeGiftError(e.getLMessage());
                    }
                });
    }
}
