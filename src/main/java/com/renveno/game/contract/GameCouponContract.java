package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.DefaultCouponPlayerRequest;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for a game's coupons (代金券): the coupon list, the user's game accounts (小号) and the
 * default account coupons go to, and claiming a coupon.
 */
public interface GameCouponContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameUserCouponResponse>>> getGameCouponList(GameCouponRequest request);

        Observable<BaseResBean<List<GamePlayerResponse>>> getUserPlayer(GameRequest request);

        Observable<BaseResBean<GamePlayerResponse>> getDefaultCouponPlayer(DefaultCouponPlayerRequest request);

        Observable<BaseResBean<String>> saveDefaultCouponPlayer(DefaultCouponPlayerRequest request);

        Observable<BaseResBean<GameUserCouponResponse>> getUniqueGameCoupon(GameCouponRequest request);

        Observable<BaseResBean<GameUserCouponResponse>> getUniqueGameCouponV2(GameCouponRequest request);

        /**
         * Claims platform coupons (the coupon center's ids in the request).
         */
        Observable<BaseResBean<GameUserCouponResponse>> receivePlatformCoupon(GameCouponRequest request);
    }

    interface View extends IView {
        /**
         * Start of every request except saving the default account.
         */
        void getWelfareInfoStart();

        /**
         * Failure of the game account requests (account list, default account).
         */
        void getWelfareInfoError(String msg);

        void getGameCouponSuccess(List<GameUserCouponResponse> list);

        void getGameCouponError(String msg);

        /**
         * A claim succeeded: response is the claimed coupon (null when the server sent none).
         */
        void getUniqueGameCouponResult(GameUserCouponResponse response, String msg);

        /**
         * A V2 claim succeeded but the server sent no coupon: response is null.
         */
        void getUniqueGameCouponV2(GameUserCouponResponse response, String msg);

        /**
         * A claim failed: response is null and msg is the error.
         */
        void getUniqueGameCouponResultError(GameUserCouponResponse response, String msg);

        void getUserPlayerSuccess(List<GamePlayerResponse> list);

        /**
         * The saved default account, or null when there is none (also after a failed lookup).
         */
        void getDefaultCouponPlayerSuccess(GamePlayerResponse response);

        void saveDefaultCouponPlayerStart();

        void saveDefaultCouponPlayerSuccess(String msg);

        void saveDefaultCouponPlayerError(String msg);
    }

    interface Presenter extends IPresenter {
        void getGameCouponList(GameCouponRequest request);

        void getUserPlayer(GameRequest request);

        void getDefaultCouponPlayer(DefaultCouponPlayerRequest request);

        void saveDefaultCouponPlayer(DefaultCouponPlayerRequest request);

        void getUniqueGameCoupon(GameCouponRequest request);

        void getUniqueGameCouponV2(GameCouponRequest request);

        void receivePlatformCoupon(GameCouponRequest request);
    }
}
