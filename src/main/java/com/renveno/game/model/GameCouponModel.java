/*
 * Gives a game's coupon screen its server calls: listing coupons, the user's game accounts,
 * reading and saving the default account for coupons, and three ways to claim a coupon. Every
 * method forwards the request unchanged to the api field; GameCouponPresenter decides which view
 * callback each result reaches.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.DefaultCouponPlayerRequest;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.contract.GameCouponContract;

import io.reactivex.Observable;

import java.util.List;

public class GameCouponModel extends BaseModel implements GameCouponContract.Model {

    @Override
    public Observable<BaseResBean<List<GameUserCouponResponse>>> getGameCouponList(GameCouponRequest body) {
        return api.getGameCouponList(body);
    }

    @Override
    public Observable<BaseResBean<List<GamePlayerResponse>>> getUserPlayer(GameRequest body) {
        return api.getUserPlayer(body);
    }

    @Override
    public Observable<BaseResBean<GamePlayerResponse>> getDefaultCouponPlayer(DefaultCouponPlayerRequest body) {
        // Reading and saving the default account share one request type; the save answers with a
        // string, not the account.
        return api.getDefaultCouponPlayer(body);
    }

    @Override
    public Observable<BaseResBean<String>> saveDefaultCouponPlayer(DefaultCouponPlayerRequest body) {
        return api.saveDefaultCouponPlayer(body);
    }

    @Override
    public Observable<BaseResBean<GameUserCouponResponse>> getUniqueGameCoupon(GameCouponRequest body) {
        return api.getUniqueGameCoupon(body);
    }

    @Override
    public Observable<BaseResBean<GameUserCouponResponse>> getUniqueGameCouponV2(GameCouponRequest body) {
        // A second claim endpoint beside getUniqueGameCoupon, with the same request and response
        // types.
        return api.getUniqueGameCouponV2(body);
    }

    @Override
    public Observable<BaseResBean<GameUserCouponResponse>> receivePlatformCoupon(GameCouponRequest body) {
        return api.receivePlatformCoupon(body);
    }
}
