/*
 * Splits the coupon center into a Model returning server calls as Observables, a Presenter taking
 * the same requests, and View callbacks. Each of the three calls has its own Start, Success and
 * Error callback on the View. The tag list supplies the tags, and a tag's coupon page is then
 * requested with a GameCouponRequest.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.response.CouponRedemptionResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.bean.vo.CouponRedemptionTagVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the coupon center (领券中心): its tags, one tag's paged platform coupons, and
 * claiming them.
 */
public interface CouponRedemptionContract {
    interface Model extends IModel {
        /**
         * The platform coupon page of the request's tag (the api method is named like its bean).
         */
        Observable<BaseResBean<CouponRedemptionResponse>> getGameCouponList(GameCouponRequest request);

        /**
         * Claiming reuses the same GameCouponRequest type as the list query, and returns a
         * GameUserCouponResponse.
         */
        Observable<BaseResBean<GameUserCouponResponse>> receivePlatformCoupon(GameCouponRequest request);

        /**
         * Takes no request, unlike the other two calls.
         */
        Observable<BaseResBean<List<CouponRedemptionTagVo>>> coupongetCouponTagList();
    }

    interface View extends IView {
        /**
         * The View names these callbacks getCouponListResponse, not getGameCouponList as the Model
         * and Presenter do.
         */
        void getCouponListResponseStart();

        void getCouponListResponseSuccess(CouponRedemptionResponse response);

        void getCouponListResponseError(String msg);

        void receivePlatformCouponStart();

        void receivePlatformCouponSuccess(GameUserCouponResponse response);

        void receivePlatformCouponError(String msg);

        void coupongetCouponTagListStart();

        void coupongetCouponTagListSuccess(List<CouponRedemptionTagVo> list);

        void coupongetCouponTagListError(String msg);
    }

    interface Presenter extends IPresenter {
        /**
         * Takes the whole request, so the caller chooses the tag and page.
         */
        void getGameCouponList(GameCouponRequest request);

        void receivePlatformCoupon(GameCouponRequest request);

        void coupongetCouponTagList();
    }
}
