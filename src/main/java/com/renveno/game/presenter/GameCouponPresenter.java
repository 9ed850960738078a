/*
 * Drives a game's coupon screen: listing coupons, loading the user's game accounts, reading and
 * saving the default account, and claiming coupons in three ways. Each method runs one
 * GameCouponModel call through the commonTransformer and turns the Optional result into view
 * callbacks; the presenter keeps no state besides the RECEIVED text. Calls share no state, so the
 * view may run them in any order.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.request.DefaultCouponPlayerRequest;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.contract.GameCouponContract;
import com.renveno.game.model.GameCouponModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for a game's coupons. As on the rebate screen, the list and account requests signal
 * their start through getWelfareInfoStart, and the account requests fail through
 * getWelfareInfoError. A claim reports a coupon through getUniqueGameCouponResult and a failure
 * through getUniqueGameCouponResultError (response null, msg the error).
 */
public class GameCouponPresenter extends BasePresenter<GameCouponContract.View, GameCouponModel>
        implements GameCouponContract.Presenter {

    /**
     * The message of a successful claim, for a screen that shows it when no coupon came back.
     */
    private static final String RECEIVED = "领取成功";

    /**
     * Returns a fresh GameCouponModel, the model type named in the class declaration.
     */
    @Override
    public IModel createModel() {
        return new GameCouponModel();
    }

    @Override
    public void getGameCouponList(GameCouponRequest request) {
        // The request goes out as the view built it; nothing here changes it.
        mModel.getGameCouponList(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GameUserCouponResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The list load shares getWelfareInfoStart with the account and claim
                        // calls, so the view cannot tell from the start signal which request
                        // began.
                        getView().getWelfareInfoStart();
                    }

                    @Override
                    public void onNext(Optional<List<GameUserCouponResponse>> listOptional) {
                        getView().getGameCouponSuccess(listOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Unlike the account calls, a failed list load has its own error callback,
                        // getGameCouponError.
                        getView().getGameCouponError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getUserPlayer(GameRequest request) {
        mModel.getUserPlayer(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<List<GamePlayerResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getWelfareInfoStart();
                    }

                    @Override
                    public void onNext(Optional<List<GamePlayerResponse>> listOptional) {
                        // The account list may be null; it reaches the view unchecked.
                        getView().getUserPlayerSuccess(listOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // A failed account load reports only through getWelfareInfoError; no
                        // success call follows, unlike the default-account lookup below.
                        getView().getWelfareInfoError(e.getLMessage());
                    }
                });
    }

    /**
     * A failed lookup is shown, then reported as "no default account" (null) so that the screens
     * go on without one, as they do when none was saved.
     */
    @Override
    public void getDefaultCouponPlayer(DefaultCouponPlayerRequest request) {
        mModel.getDefaultCouponPlayer(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GamePlayerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getWelfareInfoStart();
                    }

                    @Override
                    public void onNext(Optional<GamePlayerResponse> playerOptional) {
                        // A null value here reaches the view just like the null sent after a
                        // failure, so this callback alone does not tell a missing account from a
                        // failed lookup.
                        getView().getDefaultCouponPlayerSuccess(playerOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Both callbacks run on every failure; getDefaultCouponPlayerSuccess(null)
                        // is the second.
                        getView().getWelfareInfoError(e.getLMessage());
                        getView().getDefaultCouponPlayerSuccess(null);
                    }
                });
    }

    @Override
    public void saveDefaultCouponPlayer(DefaultCouponPlayerRequest request) {
        // Saving uses its own start, success and error callbacks rather than the shared
        // getWelfareInfoStart and getWelfareInfoError.
        mModel.saveDefaultCouponPlayer(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().saveDefaultCouponPlayerStart();
                    }

                    @Override
                    public void onNext(Optional<String> stringOptional) {
                        // The server's string answer, possibly null, is passed through as is.
                        getView().saveDefaultCouponPlayerSuccess(stringOptional.getIncludeNull());
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // A failed save reports only through its own error callback; no success
                        // call follows, unlike the default-account lookup.
                        getView().saveDefaultCouponPlayerError(e.getLMessage());
                    }
                });
    }

    @Override
    public void getUniqueGameCoupon(GameCouponRequest request) {
        // The first claim form; any success, with or without a coupon, goes to
        // getUniqueGameCouponResult with RECEIVED.
        mModel.getUniqueGameCoupon(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserCouponResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getWelfareInfoStart();
                    }

                    @Override
                    public void onNext(Optional<GameUserCouponResponse> couponOptional) {
                        // The coupon may be null here, unlike in getUniqueGameCouponV2, which
                        // routes a null coupon elsewhere.
                        getView().getUniqueGameCouponResult(couponOptional.getIncludeNull(), RECEIVED);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // All three claim forms report failure the same way: a null response and
                        // the failure's message.
                        getView().getUniqueGameCouponResultError(null, e.getLMessage());
                    }
                });
    }

    /**
     * The account-bound claim. A returned coupon goes to getUniqueGameCouponResult like the first
     * form; a success without a coupon goes to getUniqueGameCouponV2 with a null response.
     */
    @Override
    public void getUniqueGameCouponV2(GameCouponRequest request) {
        mModel.getUniqueGameCouponV2(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserCouponResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Like the first claim form, this signals its start through
                        // getWelfareInfoStart.
                        getView().getWelfareInfoStart();
                    }

                    @Override
                    public void onNext(Optional<GameUserCouponResponse> couponOptional) {
                        // Read once into a local so the null test and the call that follows use
                        // the same value.
                        GameUserCouponResponse coupon = couponOptional.getIncludeNull();
                        // getUniqueGameCouponResult therefore never receives null from this
                        // method.
                        if (coupon != null) {
                            getView().getUniqueGameCouponResult(coupon, RECEIVED);
                        } else {
                            // The view method shares this presenter method's name; here it is the
                            // view callback, always given null and RECEIVED.
                            getView().getUniqueGameCouponV2(null, RECEIVED);
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        // Failure is reported exactly as for the first claim form, not through
                        // getUniqueGameCouponV2.
                        getView().getUniqueGameCouponResultError(null, e.getLMessage());
                    }
                });
    }

    /**
     * Claims coupon-center coupons; reported like a claim of a game's coupon.
     */
    @Override
    public void receivePlatformCoupon(GameCouponRequest request) {
        // Uses the same api method as the coupon center's claim, but the result lands in this
        // screen's claim callbacks with RECEIVED.
        mModel.receivePlatformCoupon(request)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameUserCouponResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shares getWelfareInfoStart with the list, account and other claim calls.
                        getView().getWelfareInfoStart();
                    }

                    @Override
                    public void onNext(Optional<GameUserCouponResponse> couponOptional) {
                        // As in getUniqueGameCoupon, a null coupon is passed to
                        // getUniqueGameCouponResult unchanged.
                        getView().getUniqueGameCouponResult(couponOptional.getIncludeNull(), RECEIVED);
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        getView().getUniqueGameCouponResultError(null, e.getLMessage());
                    }
                });
    }
}
