/*
 * Drives the coupon center screen: the coupon page, the platform claim and the tag list each run
 * one CouponRedemptionModel call through the commonTransformer and answer the view through their
 * own trio of callbacks: a start on subscription, a success with the possibly null value, and an
 * error with the failure's message. The three calls share nothing, so they can run in any order.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.response.CouponRedemptionResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.bean.vo.CouponRedemptionTagVo;
import com.renveno.game.contract.CouponRedemptionContract;
import com.renveno.game.model.CouponRedemptionModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the coupon center. The view owns the list request (tag, page, refresh flag) and
 * reads its page number when a page arrives, so this keeps no state.
 */
public class CouponRedemptionPresenter extends BasePresenter<CouponRedemptionContract.View, CouponRedemptionModel>
        implements CouponRedemptionContract.Presenter {

    /**
     * Returns a fresh CouponRedemptionModel, the model type named in the class declaration.
     */
    @Override
    public IModel createModel() {
        return new CouponRedemptionModel();
    }

    @Override
    public void getGameCouponList(GameCouponRequest request) {
        // The request is used as the view passed it; its page and tag are not touched here, so
        // paging depends on the view updating that object.
        mModel.getGameCouponList(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<CouponRedemptionResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getCouponListResponseStart();
                    }

                    @Override
                    public void onNext(Optional<CouponRedemptionResponse> responseOptional) {
                        // The response may be null and goes to the view unchecked, so
                        // getCouponListResponseSuccess has to cope with null.
                        getView().getCouponListResponseSuccess(responseOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getCouponListResponseError(e.getLMessage());
                    }
                });
    }

    @Override
    public void receivePlatformCoupon(GameCouponRequest request) {
        // Reaches the same api method as GameCouponPresenter.receivePlatformCoupon, through this
        // screen's model and callbacks.
        mModel.receivePlatformCoupon(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserCouponResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().receivePlatformCouponStart();
                    }

                    @Override
                    public void onNext(Optional<GameUserCouponResponse> couponOptional) {
                        // A claimed coupon comes back as a GameUserCouponResponse; null is passed
                        // on as is.
                        getView().receivePlatformCouponSuccess(couponOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().receivePlatformCouponError(e.getLMessage());
                    }
                });
    }

    @Override
    public void coupongetCouponTagList() {
        // The tag list does not depend on any request field, so it can be loaded before the first
        // coupon page.
        mModel.coupongetCouponTagList()
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<CouponRedemptionTagVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().coupongetCouponTagListStart();
                    }

                    @Override
                    public void onNext(Optional<List<CouponRedemptionTagVo>> listOptional) {
                        // A null list is passed on unchanged.
                        getView().coupongetCouponTagListSuccess(listOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Errors of the tag load reach only coupongetCouponTagListError, not the
                        // list's error callback.
                        getView().coupongetCouponTagListError(e.getLMessage());
                    }
                });
    }
}
