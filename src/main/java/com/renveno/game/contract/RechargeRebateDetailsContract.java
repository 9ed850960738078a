/*
 * Declares the MVP pieces for a welfare application. The Model loads welfare info and the user's
 * players, validates an amount, applies, and fetches an OssToken. The Presenter has no OssToken
 * method, and its apply call takes a File next to the request, unlike the Model's apply call. Only
 * the welfare info request has a start callback.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameApplyWelfareRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameApplyWelfareResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.bean.response.validateAmountResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface RechargeRebateDetailsContract {
    interface Model extends IModel {
        Observable<BaseResBean<GameWelfareResponse>> getWelfareInfo(GameWelfareRequest request);

        Observable<BaseResBean<List<GamePlayerResponse>>> getUserPlayer(GameRequest request);

        /**
         * Validation and apply take the same GameApplyWelfareRequest type.
         */
        Observable<BaseResBean<validateAmountResponse>> getValidateAmount(GameApplyWelfareRequest request);

        Observable<BaseResBean<GameApplyWelfareResponse>> getWelfareApply(GameApplyWelfareRequest request);

        Observable<BaseResBean<OssToken>> getOssToken();
    }

    interface View extends IView {
        void getWelfareInfoStart();

        void getWelfareInfoSuccess(GameWelfareResponse data);

        /**
         * Player loading has only this success callback, with no start or error callback.
         */
        void getUserPlayerSuccess(List<GamePlayerResponse> data);

        /**
         * Of the four calls with View callbacks, only validation and welfare info have error
         * callbacks.
         */
        void getValidateAmountError(String msg);

        void getValidateAmountSuccess(validateAmountResponse data);

        void getWelfareApplySuccess(GameApplyWelfareResponse data);

        void getWelfareInfoError(String msg);
    }

    interface Presenter extends IPresenter {
        void getWelfareInfo(GameWelfareRequest request);

        void getUserPlayer(GameRequest request);

        void getValidateAmount(GameApplyWelfareRequest request);

        void getWelfareApply(GameApplyWelfareRequest request, File file);
    }
}
