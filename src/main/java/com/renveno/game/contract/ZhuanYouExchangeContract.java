/*
 * Declares two requests: loading the turn list as one TurnListResponse, and submitting a player
 * turn described by a TurnDetailRequest whose outcome is a string. Presenter and Model take the
 * same parameter types, and the View has start, success and error callbacks for each request.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnListResponse;

import io.reactivex.Observable;

/**
 * 转游兑换
 */
public interface ZhuanYouExchangeContract {

    interface View extends IView {

        void getPlayerTurnStart();

        void getPlayerTurnSuccess(String result);

        void getPlayerTurnError(String msg);

        void getTurnListStart();

        void getTurnListSuccess(TurnListResponse result);

        void getTurnListError(String msg);

    }

    interface Presenter extends IPresenter {

        void getPlayerTurn(TurnDetailRequest turnDetailRequest);

        void turnList();

    }

    interface Model extends IModel {

        Observable<BaseResBean<String>> getPlayerTurn(TurnDetailRequest turnDetailRequest);

        Observable<BaseResBean<TurnListResponse>> turnList();
    }

}
