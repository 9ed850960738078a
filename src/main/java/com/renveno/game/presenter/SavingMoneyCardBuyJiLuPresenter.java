/*
 * Loads a page of purchase records. Each call stores the refresh flag on a request object the
 * presenter keeps, sends that object through the model, and passes the records, an error message
 * or a start signal to the view.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.SavingMoneyCardBuyJiLuBean;
import com.renveno.game.contract.SavingMoneyCardBuyJiLuContract;
import com.renveno.game.model.SavingMoneyCardBuyJiLuModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SavingMoneyCardBuyJiLuPresenter extends BasePresenter<SavingMoneyCardBuyJiLuContract.View, SavingMoneyCardBuyJiLuModel> implements SavingMoneyCardBuyJiLuContract.Presenter {
    /**
     * This one public PagerRequest persists across calls, so any paging state it holds carries
     * over from one load to the next.
     */
    public PagerRequest request = new PagerRequest();

    @Override
    public IModel createModel() {
        return new SavingMoneyCardBuyJiLuModel();
    }

    @Override
    public void getReceiveRecord(boolean refresh) {
        // The flag is written into the shared request before sending, so the model sees whether
        // this call is a refresh.
        request.setRefresh(refresh);
        mModel.getReceiveRecord(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<List<SavingMoneyCardBuyJiLuBean>>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getReceiveRecordError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<List<SavingMoneyCardBuyJiLuBean>> value) {
                // The callback uses this call's refresh argument captured by the closure, not the
                // request's current value, which a later call may already have changed.
                getView().getReceiveRecordSuccess(refresh, value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getReceiveRecordStart();
            }
        });
    }
}
