/*
 * Lists member cards, creates WeChat or Alipay payment orders and queries order status. Each
 * method sends one request through the model with the common transformer and forwards the result
 * to its own view callbacks. The order-status query is the exception: its error callback receives
 * no message, and subscribing sends the view no start signal.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.contract.SavingMoneyCardContract;
import com.renveno.game.model.SavingMoneyCardModel;

import io.reactivex.disposables.Disposable;

public class SavingMoneyCardPresenter extends BasePresenter<SavingMoneyCardContract.View, SavingMoneyCardModel> implements SavingMoneyCardContract.Presenter {

    @Override
    public IModel createModel() {
        return new SavingMoneyCardModel();
    }

    @Override
    public void getMemberCardList() {

        mModel.getMemberCardList()
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<GameMemberCardResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getMemberCardListError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<GameMemberCardResponse> value) {
                getView().getMemberCardListSuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getMemberCardListStart();
            }
        });
    }

    /**
     * The order request goes through the model's WeChat endpoint, and the SmallProgramWxBean
     * payload is handed to the view unchanged.
     */
    @Override
    public void getAppWXPay(GameOrderRequest request) {

        mModel.getAppWXPay(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getAppWXPayError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<SmallProgramWxBean> value) {
                getView().getAppWXPaySuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getAppWXPayStart();
            }
        });
    }


    /**
     * Alipay shares the same request and response types as the WeChat path; only the model call
     * and the view callbacks differ.
     */
    @Override
    public void getAppAliPay(GameOrderRequest request) {

        mModel.getAppAliPay(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getAppAliPayError(e.getLMessage());
            }

            @Override
            public void onNext(Optional<SmallProgramWxBean> value) {
                getView().getAppAliPaySuccess(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {
                getView().getAppAliPayStart();
            }
        });
    }

    /**
     * Failure calls getOrderStateError with no message, and subscribing sends nothing to the view,
     * so only the result or a bare failure is reported.
     */
    @Override
    public void getOrderState(OrderStateRequest request) {

        mModel.getOrderState(request)
                .compose(TransformersFactory.commonTransformer(getView())).subscribe(new LObserver<Optional<OrderStateResponse>>() {
            @Override
            public void onError(ResponeThrowable e) {
                getView().getOrderStateError();
            }

            @Override
            public void onNext(Optional<OrderStateResponse> value) {
                getView().getOrderState(value.getIncludeNull());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }
}
