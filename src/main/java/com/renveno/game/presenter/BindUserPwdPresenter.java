/*
 * Sends a password-change request for its view and turns the outcome into three view callbacks.
 * Start fires when the subscription begins, success carries the Boolean unwrapped from the
 * Optional, and error carries the message from the ResponeThrowable. The model comes from
 * createModel, and the shared common transformer bound to the view is applied before subscribing.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.ModifyPasswordRequest;
import com.renveno.game.contract.BindUserPwdContract;
import com.renveno.game.model.BindUserPwdModel;

import io.reactivex.disposables.Disposable;

public class BindUserPwdPresenter extends BasePresenter<BindUserPwdContract.View, BindUserPwdModel> implements BindUserPwdContract.Presenter{
    @Override
    public IModel createModel() {
        return new BindUserPwdModel();
    }

    @Override
    public void getModifyPassword(ModifyPasswordRequest body) {
        mModel.getModifyPassword(body).compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<Boolean>>() {
            @Override
            public void onError(ResponeThrowable throwable) {
                // getLMessage supplies the text, so the view gets a String rather than the
                // throwable itself.
                getView().getModifyPasswordError(throwable.getLMessage());
            }

            @Override
            public void onNext(Optional<Boolean> booleanOptional) {
                getView().getModifyPasswordSuccess(booleanOptional.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getModifyPasswordStart();
            }
        });
    }
}
