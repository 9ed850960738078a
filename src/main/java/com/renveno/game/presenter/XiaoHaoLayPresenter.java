/*
 * Drives two requests for one screen: loading the player list, and asking to recover one player by
 * id. Both follow the same path. The model builds the call, the common transformer built from the
 * current view is applied, and an LObserver maps subscription, failure and result to view
 * callbacks. The two requests share getPlayerListStart as their start signal but have separate
 * error and success callbacks.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;
import com.renveno.game.contract.XiaoHaoLayContract;
import com.renveno.game.model.XiaoHaoLayModel;

import io.reactivex.disposables.Disposable;

public class XiaoHaoLayPresenter extends BasePresenter<XiaoHaoLayContract.View, XiaoHaoLayModel> implements XiaoHaoLayContract.Presenter {
    @Override
    public IModel createModel() {
        // Returns a XiaoHaoLayModel, the type that mModel is used as in both requests.
        return new XiaoHaoLayModel();
    }



    @Override
    public void getPlayerList() {
        mModel.getPlayerList()
                .compose(TransformersFactory.<Optional<GamePlayerRecoveryResponseAll>>commonTransformer(getView()))
                //订阅
                .subscribe(new LObserver<Optional<GamePlayerRecoveryResponseAll>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getPlayerListStart();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getPlayerListError(e.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<GamePlayerRecoveryResponseAll> optional) {
                        // The unwrapped response, as getIncludeNull gives it, goes to the view in
                        // one call, with no filtering here.
                        getView().getPlayerListSuccess(optional.getIncludeNull());

                    }
                });
    }
    @Override
    public void getPlayerRecovery(String id) {
        // A new request object is built on each call, so separate recoveries do not share one
        // object. Only the player id is set on it.
        final  PlayerRecoveryRequest req = new PlayerRecoveryRequest();
        req.setPlayerId(id);
        mModel.getPlayerRecovery(req)
                .compose(TransformersFactory.<Optional<String>>commonTransformer(getView()))
                //订阅
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recovery signals its start through the list's start callback rather than
                        // one of its own.
                        getView().getPlayerListStart();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getPlayerRecoveryError(e.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<String> stringOptional) {
                        getView().getPlayerRecoverySuccess(stringOptional.getIncludeNull());
                    }
                });
    }
}
