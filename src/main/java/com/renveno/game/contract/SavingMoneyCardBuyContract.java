/*
 * Declares the MVP pieces for a member card screen. The Model loads a GameUserMemberCardResponse
 * and sends a GameCardGiveCoinsRequest for receiving coins, and the View gets start, success and
 * error callbacks for the load.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameCardGiveCoinsRequest;
import com.renveno.game.bean.response.GameUserMemberCardResponse;

import io.reactivex.Observable;

public interface SavingMoneyCardBuyContract {
    interface Model extends IModel {
        Observable<BaseResBean<GameUserMemberCardResponse>> getReBuyList();

        Observable<BaseResBean<Boolean>> getReceiveCoins(GameCardGiveCoinsRequest request);
    }

    interface View extends IView {

        void getReBuyListStart();

        void getReBuyListSuccess(GameUserMemberCardResponse data);

        void getReBuyListError(String msg);

        /**
         * The coin request has only a success callback, carrying the Boolean reply as a boolean.
         */
        void getReceiveCoinsSuccess(boolean success);
    }

    interface Presenter extends IPresenter {
        void getReBuyList();

        void getReceiveCoins(GameCardGiveCoinsRequest request);
    }
}
