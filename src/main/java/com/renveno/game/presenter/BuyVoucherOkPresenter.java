/*
 * Backs a voucher confirmation view with five independent requests: getAppAliPay and getAppWXPay
 * payment orders, receiving a coupon pack, loading the no-plat-coupon pay tips, and loading
 * unreceived coupon packs. Each method takes its Observable from the model and applies the shared
 * common transformer bound to the view. It then subscribes an LObserver that maps the stream's
 * events onto that view's callbacks. Four requests report start, success and error, while the tips
 * request reports only success. The presenter holds no fields, so the calls share no state and can
 * be issued in any order.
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
import com.renveno.game.bean.request.GameReceiveCouponPackRequest;
import com.renveno.game.bean.response.GameUserCouponPackResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.contract.BuyVoucherOkContract;
import com.renveno.game.model.BuyVoucherOkModel;

import io.reactivex.disposables.Disposable;

public class BuyVoucherOkPresenter extends BasePresenter<BuyVoucherOkContract.View, BuyVoucherOkModel>
        implements BuyVoucherOkContract.Presenter {

    /**
     * Builds a fresh BuyVoucherOkModel, and every request method below reaches it through mModel.
     */
    @Override
    public IModel createModel() {
        return new BuyVoucherOkModel();
    }

    @Override
    public void getAppAliPay(GameOrderRequest gameOrderRequest) {
        // Both payment methods take the same GameOrderRequest and yield a SmallProgramWxBean. They
        // differ only in the model call and in which set of three view callbacks they drive.
        mModel.getAppAliPay(gameOrderRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<SmallProgramWxBean>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getAppAliPayError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<SmallProgramWxBean> stringOptional) {
                        // getIncludeNull unwraps the Optional's value before it reaches the view,
                        // so the view receives the bean rather than the wrapper.
                        getView().getAppAliPaySuccess(stringOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before onNext or onError, so getAppAliPayStart precedes
                        // the result callbacks for that request.
                        getView().getAppAliPayStart();
                    }
                });
    }

    @Override
    public void getAppWXPay(GameOrderRequest gameOrderRequest) {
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
    public void getCouponPackReceive(GameReceiveCouponPackRequest gameReceiveCouponPackRequest) {
        // The request object is passed to the model unchanged. The coupon pack result arrives as a
        // String and is handed to the view unwrapped, and failures deliver the throwable's
        // getLMessage text.
        mModel.getCouponPackReceive(gameReceiveCouponPackRequest)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getCouponPackReceiveError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<String> stringOptional) {
                        getView().getCouponPackReceiveSuccess(stringOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getCouponPackReceiveStart();
                    }
                });
    }

    @Override
    public void getNoPlatCouponPaySpecialTips() {
        // Unlike the other requests here, the tips load has an empty onError and an empty
        // onSubscribe. The view therefore gets no start callback and no notice on failure, and
        // only a successful response reaches getNoPlatCouponPaySpecialTips.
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

    @Override
    public void getNoReceives() {
        // Takes no argument and reports through getNoReceivesStart, then either
        // getNoReceivesSuccess with the unwrapped GameUserCouponPackResponse or getNoReceivesError
        // with the throwable's message.
        mModel.getNoReceives()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserCouponPackResponse>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getNoReceivesError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<GameUserCouponPackResponse> gameUserCouponPackResponseOptional) {
                        getView().getNoReceivesSuccess(gameUserCouponPackResponseOptional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getNoReceivesStart();
                    }
                });
    }
}
