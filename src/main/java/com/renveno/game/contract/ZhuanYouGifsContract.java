/*
 * Declares loading a list of turn gifts and claiming a gift with a ReceiveGiftRequest, the claim
 * yielding a string. Each request has start, success and error callbacks in the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.ReceiveGiftRequest;
import com.renveno.game.bean.response.TurnDetailResponse2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description: 转游礼包
 */
public interface ZhuanYouGifsContract {

    interface View extends IView {

        void getTurnGiftsStart();

        /**
         * The wildcard lets the Model's List<TurnDetailResponse2> be passed straight through.
         */
        void getTurnGiftsSuccess(List<? extends TurnDetailResponse2> result);

        void getTurnGiftsError(String msg);


        void getReceiveGiftStart();

        void getReceiveGiftSuccess(String result);

        void getReceiveGiftError(String msg);

    }

    interface Presenter extends IPresenter {

        void turnGifts();


        /**
         * Takes the same ReceiveGiftRequest type the Model takes.
         */
        void getReceiveGift(ReceiveGiftRequest request);

    }

    interface Model extends IModel {

        Observable<BaseResBean<List<TurnDetailResponse2>>> turnGifts();


        Observable<BaseResBean<String>> getReceiveGift(ReceiveGiftRequest info);

    }

}
