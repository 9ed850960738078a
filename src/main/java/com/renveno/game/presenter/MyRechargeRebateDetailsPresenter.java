/*
 * Presenter that loads the user's welfare list page by page through MyRechargeRebateDetailsModel
 * and hands each result to the view. The caller's isRef flag is written into the request before
 * the model call and is also passed back on success, so the view can tell a refresh from a further
 * page.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareListResponse;
import com.renveno.game.contract.MyRechargeRebateDetailsContract;
import com.renveno.game.model.MyRechargeRebateDetailsModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyRechargeRebateDetailsPresenter extends BasePresenter<MyRechargeRebateDetailsContract.View, MyRechargeRebateDetailsModel> implements MyRechargeRebateDetailsContract.Presenter {

    @Override
    public IModel createModel() {
        return new MyRechargeRebateDetailsModel();
    }

    @Override
    public void getUserWelfareList(boolean isRef, GameWelfareRequest request) {
        // The caller's request object is mutated, so it still carries this refresh flag after the
        // call; setting it first means the model receives it.
        request.setRefresh(isRef);
        mModel.getUserWelfareList(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameUserWelfareListResponse>>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getUserWelfareListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameUserWelfareListResponse>> optional) {
                        // isRef comes from this call's parameter, not from the request, so each
                        // response reports the flag of the call that started it even if a later
                        // call changes the shared request.
                        getView().getUserWelfareListSuccess(isRef, optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getUserWelfareListStart();
                    }
                });
    }
}
