/*
 * Drives a voucher purchase view. couponPackGetList loads the coupon pack list, getAppAliPay and
 * getAppWXPay submit a GameOrderRequest and return a SmallProgramWxBean, getOrderState queries
 * order state, and getNoPlatCouponPaySpecialTips loads pay tips. Every call follows the same path:
 * the model's Observable, the shared common transformer bound to the view, then an LObserver whose
 * onSubscribe, onNext and onError map to view callbacks. The presenter holds no fields, so each
 * call stands alone and overlapping calls each get their own observer.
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
import com.renveno.game.bean.response.GameCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.contract.BuyVoucherContract;
import com.renveno.game.model.BuyVoucherModel;

import io.reactivex.disposables.Disposable;

public class BuyVoucherPresenter extends BasePresenter<BuyVoucherContract.View, BuyVoucherModel>
        implements BuyVoucherContract.Presenter {

    /**
     * Creates the BuyVoucherModel that backs every request method through mModel.
     */
    @Override
    public IModel createModel() {
        return new BuyVoucherModel();
    }

    @Override
    public void couponPackGetList() {
        // Takes no argument. Its start, success and error callbacks let the view track the load,
        // with the GameCouponPackResponse unwrapped from its Optional before delivery.
        mModel.couponPackGetList()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameCouponPackResponse>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().couponPackGetListError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<GameCouponPackResponse> gameCouponPackResponseOptional) {
                        getView().couponPackGetListSuccess(gameCouponPackResponseOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().couponPackGetListStart();
                    }
                });
    }

    @Override
    public void getAppAliPay(GameOrderRequest gameOrderRequest) {
        // Passes the GameOrderRequest to the model unchanged. The returned SmallProgramWxBean goes
        // to the view's success callback, and failures deliver the ResponeThrowable's getLMessage
        // text.
        mModel.getAppAliPay(gameOrderRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getAppAliPayError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<SmallProgramWxBean> stringOptional) {
                        getView().getAppAliPaySuccess(stringOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getAppAliPayStart();
                    }
                });
    }

    @Override
    public void getAppWXPay(GameOrderRequest gameOrderRequest) {
        // Mirrors getAppAliPay, using the getAppWXPay model call and its own start, success and
        // error view callbacks, so the two payment paths run independently.
        mModel.getAppWXPay(gameOrderRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getAppWXPayError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<SmallProgramWxBean> smallProgramWxBeanOptional) {
                        getView().getAppWXPaySuccess(smallProgramWxBeanOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getAppWXPayStart();
                    }
                });
    }

    @Override
    public void getOrderState(OrderStateRequest orderRequest) {
        // Order state is reported through two callbacks: getOrderState with the unwrapped
        // OrderStateResponse, or getOrderStateError with no message. onSubscribe is empty, so no
        // start callback fires for this request.
        mModel.getOrderState(orderRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<OrderStateResponse>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getOrderStateError();
                    }

                    @Override
                    public void onNext(Optional<OrderStateResponse> orderStateResponseOptional) {
                        getView().getOrderState(orderStateResponseOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void getNoPlatCouponPaySpecialTips() {
        // As in getOrderState, onSubscribe is empty here, and onError is empty as well. A failed
        // tips load therefore produces no view callback at all, and only a success reaches the
        // view.
        mModel.getNoPlatCouponPaySpecialTips()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<NoPlatCouponPaySpecialTipsResponse>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {

                    }

                    @Override
                    public void onNext(Optional<NoPlatCouponPaySpecialTipsResponse> noPlatCouponPaySpecialTipsResponseOptional) {
                        getView().getNoPlatCouponPaySpecialTips(noPlatCouponPaySpecialTipsResponseOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
