/*
 * Loads the player recovery record list and redeems a single record by id. Each request goes
 * through the model, then the common transformer built from the view, then an LObserver that turns
 * subscription, failure and result into view callbacks. Both requests report their start through
 * getPlayerRecoveryrecordListStart. Their errors and results go to separate callbacks for each
 * request.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse2;
import com.renveno.game.contract.XiaoHaoLayRecordContract;
import com.renveno.game.model.XiaoHaoLayRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class XiaoHaoLayRecordPresenter extends BasePresenter<XiaoHaoLayRecordContract.View, XiaoHaoLayRecordModel> implements XiaoHaoLayRecordContract.Presenter {


    @Override
    public IModel createModel() {
        // Returns a XiaoHaoLayRecordModel, matching the type that mModel is used as below.
        return new XiaoHaoLayRecordModel();
    }


    @Override
    public void getPlayerRecoveryrecordList() {
    // Every call issues a new request. Nothing here tracks or cancels an earlier one, because the
    // Disposable passed to onSubscribe is not kept.
    mModel.getPlayerRecoveryrecordList()
                .compose(TransformersFactory.<Optional<List<GamePlayerRecoveryResponse2>>>commonTransformer(getView()))
                //订阅
                .subscribe(new LObserver<Optional<List<GamePlayerRecoveryResponse2>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().getPlayerRecoveryrecordListStart();
            }

            @Override
            public void onError(ResponeThrowable e) {
                getView().getPlayerRecoveryrecordListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<GamePlayerRecoveryResponse2>> listOptional) {
                getView().getPlayerRecoveryrecordListSuccess(listOptional.getIncludeNull());
            }
                });
    }

    @Override
    public void getPlayerRedeem(String id) {
        // Unlike the recovery request in XiaoHaoLayPresenter, the id goes into setId, not
        // setPlayerId, on a new request object for each call.
        final PlayerRecoveryRequest req = new PlayerRecoveryRequest();
        req.setId(id);
        mModel.getPlayerRedeem(req)
                .compose(TransformersFactory.<Optional<String>>commonTransformer(getView()))
                //订阅
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Redeem reuses the record list's start callback.
                        getView().getPlayerRecoveryrecordListStart();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getPlayerRedeemError(e.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<String> stringOptional) {
                        // The redeem result is passed on as getIncludeNull unwraps it. This method
                        // does not reload the record list afterwards.
                        getView().getPlayerRedeemSuccess(stringOptional.getIncludeNull());
                    }
                });
    }
}
