/*
 * Handles gift packs for a screen. turnGifts loads a list of gift entries, and getReceiveGift
 * submits a ReceiveGiftRequest built by the caller and returns a string result. Both run the
 * model's Observable through the common transformer built from the current view and subscribe an
 * LObserver, with separate start, error and success callbacks for each request. If the model or
 * compose returns a null Observable, either method returns with no callback to the view.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.ReceiveGiftRequest;
import com.renveno.game.bean.response.TurnDetailResponse2;
import com.renveno.game.contract.ZhuanYouGifsContract;
import com.renveno.game.model.ZhuanYouGifsModel;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

//礼包领取
public final class ZhuanYouGifsPresenter extends BasePresenter<ZhuanYouGifsContract.View, ZhuanYouGifsModel>
        implements ZhuanYouGifsContract.Presenter {
    @Override
    public IModel createModel() {
        // Returns a ZhuanYouGifsModel, the type that mModel is used as. Both requests read mModel
        // without a null check.
        return new ZhuanYouGifsModel();
    }

    //礼包领取


    @Override
    public void getReceiveGift(ReceiveGiftRequest req) {

        ZhuanYouGifsModel model = mModel;
        // The request goes to the model exactly as the caller built it; nothing is set or checked
        // here.
        Observable part = model.getReceiveGift(req);
        if (part == null) return;
        // Observable is raw, so the Optional<String> in the observer must match the model's output, or
        // onNext throws ClassCastException.
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
        transform.subscribe(new LObserver<Optional<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouGifsContract.View view = getView();
                view.getReceiveGiftStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouGifsContract.View view = getView();
                // Failure reaches the view only as the message string from getLMessage.
                view.getReceiveGiftError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<String> turnDetailResponseOptional) {
                ZhuanYouGifsContract.View view = getView();
                //得到数据
                view.getReceiveGiftSuccess(turnDetailResponseOptional.getIncludeNull());
            }


        });

    }

    @Override
    public void turnGifts() {

        ZhuanYouGifsModel model = mModel;
        // turnGifts takes no input, so each call issues a fresh request with no arguments.
        Observable part = model.turnGifts();
        if (part == null) return;
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        // When transform is null, no callback runs, so the view receives neither start nor error
        // for this call.
        if (transform == null) return;
        transform.subscribe(new LObserver<Optional<List<TurnDetailResponse2>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouGifsContract.View view = getView();
                view.getTurnGiftsStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouGifsContract.View view = getView();
                view.getTurnGiftsError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<TurnDetailResponse2>> turnDetailResponseOptional) {
                // The view is looked up when the list arrives, and it receives the list unwrapped
                // in one call.
                ZhuanYouGifsContract.View view = getView();
                //得到数据
                view.getTurnGiftsSuccess(turnDetailResponseOptional.getIncludeNull());
            }


        });

    }

}
