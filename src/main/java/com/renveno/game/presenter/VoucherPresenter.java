/*
 * Fetches the user's coupon list for a voucher screen. getCouPon asks the model for the request,
 * runs it through the common transformer built from the view, and reports each stage back to the
 * view as a start, error or success callback.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.contract.VoucherContract;
import com.renveno.game.model.VoucherModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VoucherPresenter extends BasePresenter<VoucherContract.View, VoucherModel> implements VoucherContract.Presenter {
    @Override
    public IModel createModel() {
        // Returns a VoucherModel, the same type as the mModel that getCouPon calls.
        return new VoucherModel();
    }
    @Override
    public void getCouPon() {

        mModel.getCouPon()
                .compose(TransformersFactory.<Optional<List<GameUserCouponResponse>>>commonTransformer(getView()))
                //订阅
                .subscribe(new LObserver<Optional<List<GameUserCouponResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Start is signalled when the observer subscribes, before any result or
                        // error can arrive.
                        getView().getCouPonStart();
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getCouPonError(e.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<List<GameUserCouponResponse>> optional) {
                        // The list is taken out of the Optional with getIncludeNull and handed to
                        // the view in one call.
                        getView().getCouPonSuccess(optional.getIncludeNull());

                    }
                });
    }
}
