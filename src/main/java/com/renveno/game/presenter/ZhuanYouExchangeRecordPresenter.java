/*
 * Serves an exchange-record screen with two requests: turnRecordList loads the list of records,
 * and getTurnRedeem redeems using a TurnDetailRequest built by the caller and returns a string
 * result. Each takes the model's Observable and returns early with no view callback if that, or
 * the composed Observable, is null. It then applies the common transformer built from the current
 * view and subscribes an LObserver with separate callbacks for each request. Neither method keeps
 * the Disposable, so nothing here cancels a request.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.contract.ZhuanYouExchangeRecordContract;
import com.renveno.game.model.ZhuanYouExchangeRecordModel;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

//兑换记录
public final class ZhuanYouExchangeRecordPresenter extends BasePresenter<ZhuanYouExchangeRecordContract.View, ZhuanYouExchangeRecordModel>
        implements ZhuanYouExchangeRecordContract.Presenter {
    @Override
    public IModel createModel() {
        // Returns a ZhuanYouExchangeRecordModel, the type both requests use mModel as. mModel is
        // not null-checked before use.
        return new ZhuanYouExchangeRecordModel();
    }


    @Override
    public void getTurnRedeem(TurnDetailRequest req) {

        ZhuanYouExchangeRecordModel model = mModel;
        // req is passed through unchanged, so the caller is responsible for all of its fields.
        Observable part = model.getTurnRedeem(req);
        if (part == null) return;
        // The raw Observable means the compiler does not tie the transformer's type to the observer's
        // Optional<String>; the model must emit that type.
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        if (transform == null) return;
        transform.subscribe(new LObserver<Optional<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouExchangeRecordContract.View view = getView();
                // Start is reported on subscription, ahead of any result or error.
                view.getTurnRedeemStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouExchangeRecordContract.View view = getView();
                view.getTurnRedeemError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<String> turnListResponseOptional) {
                // The redeem result is handed over unwrapped, and the record list is not reloaded
                // here.
                ZhuanYouExchangeRecordContract.View view = getView();
                //得到数据
                view.getTurnRedeemSuccess(turnListResponseOptional.getIncludeNull());
            }


        });

    }


    @Override
    public void turnRecordList() {
        ZhuanYouExchangeRecordModel model = mModel;
        Observable part = model.turnRecordList();
        if (part == null) return;
        Observable transform = part.compose(TransformersFactory.commonTransformer(getView()));
        // If compose returns null, the method stops before subscribing, so the view gets no start
        // signal.
        if (transform == null) return;
        transform.subscribe(new LObserver<Optional<List<TurnRecordListResponse>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ZhuanYouExchangeRecordContract.View view = getView();
                view.getTurnRecordListStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                ZhuanYouExchangeRecordContract.View view = getView();
                view.getTurnRecordListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<TurnRecordListResponse>> turnListResponseOptional) {
                // The whole list goes to the view in one success call, as getIncludeNull unwraps
                // it.
                ZhuanYouExchangeRecordContract.View view = getView();
                //得到数据
                view.getTurnRecordListSuccess(turnListResponseOptional.getIncludeNull());
            }


        });
    }


}
