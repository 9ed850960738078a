/*
 * Loads the signed-in user's profile and a maximum amount string for the personal page. Each goes
 * through the model and the common transformer built from the view, with no start callbacks to the
 * view.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.MeContract;
import com.renveno.game.model.MeModel;

import io.reactivex.disposables.Disposable;

public class MePresenter extends BasePresenter<MeContract.View, MeModel> implements MeContract.Presenter {

    @Override
    public IModel createModel() {
        return new MeModel();
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo()
                .compose(TransformersFactory.<Optional<GameUserResponse>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Optional<GameUserResponse> optional) {
                        // Replaces the stored user with the server copy before the view sees it,
                        // so later UserManager reads get the updated profile.
                        UserManager.getInstance().saveUser(optional.getIncludeNull());
                        getView().getUserInfoSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getUserInfoError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getMaxAmount() {
        // Neither request here signals a start to the view, since both onSubscribe bodies are
        // empty.
        mModel.getMaxAmount()
                .compose(TransformersFactory.<Optional<String>>commonTransformer(getView()))
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Optional<String> optional) {
                        // The amount stays the String the server returned. No parsing happens
                        // here.
                        getView().getMaxAmountSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Failures of this call also go to getUserInfoError, giving the view one
                        // error path for both requests.
                        getView().getUserInfoError(e.getLMessage());
                    }
                });
    }
}
