/*
 * Fetches the user's gift pack list and reports start, the list, or an error message to the view
 * through the contract callbacks.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameUserGiftPackResponse;
import com.renveno.game.contract.MyBagsContract;
import com.renveno.game.model.MyBagsModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyBagsPresenter extends BasePresenter<MyBagsContract.View, MyBagsModel> implements MyBagsContract.Presenter {
    @Override
    public IModel createModel() {
        return new MyBagsModel();
    }

    @Override
    public void getGifPack() {
        // The model call takes no arguments and the presenter keeps no request state, so each call
        // fetches the whole list again with no paging.
        mModel.getGifPack()
                .compose(TransformersFactory.<Optional<List<GameUserGiftPackResponse>>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameUserGiftPackResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Start is signalled on subscription, before any data arrives.
                        getView().getGifPackStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameUserGiftPackResponse>> optional) {
                        // The list is handed over as unwrapped from Optional, with no filtering or
                        // emptiness check here.
                        getView().getGifPackSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getGifPackError(e.getLMessage());
                    }
                });


    }
}
