/*
 * Drives the welfare-info request for an application details view. getUserWelfareInfo asks the
 * model for the data and runs it through the shared common transformer bound to the view. It then
 * reports progress to the view as a start, success or error callback. createModel supplies the
 * ApplicationDetailsModel that the request goes through as mModel.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameUserWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareInfoResponse;
import com.renveno.game.contract.ApplicationDetailsContract;
import com.renveno.game.model.ApplicationDetailsModel;

import io.reactivex.disposables.Disposable;

public class ApplicationDetailsPresenter extends BasePresenter<ApplicationDetailsContract.View, ApplicationDetailsModel>
    implements ApplicationDetailsContract.Presenter{
    @Override
    public IModel createModel() {
        return new ApplicationDetailsModel();
    }

    @Override
    public void getUserWelfareInfo(GameUserWelfareRequest body) {
        // onSubscribe fires before onNext or onError, so the view's start callback precedes the
        // success or error callback for the same request; the error callback receives only the
        // getLMessage text.
        mModel.getUserWelfareInfo(body).compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameUserWelfareInfoResponse>>() {
            @Override
            public void onError(ResponeThrowable throwable) {
                getView().getUserWelfareInfoError(throwable.getLMessage());
            }

            @Override
            public void onNext(Optional<GameUserWelfareInfoResponse> gameUserWelfareInfoResponseOptional) {
                getView().getUserWelfareInfoSuccess(gameUserWelfareInfoResponseOptional.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getUserWelfareInfoStart();
            }
        });
    }
}
