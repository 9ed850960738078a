/*
 * Declares the MVP pieces that load the user info as a GameUserResponse and a max amount as a
 * String. Neither call takes an argument, and the View gets a success callback for each.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameUserResponse;

import io.reactivex.Observable;

public interface MeContract {

    interface Model extends IModel {
        Observable<BaseResBean<GameUserResponse>> getUserInfo();
        Observable<BaseResBean<String>> getMaxAmount();
    }

    interface View extends IView{
        void getUserInfoSuccess(GameUserResponse userInfo);
        void getUserInfoError(String msg);
        /**
         * Only the user info request has an error callback.
         */
        void getMaxAmountSuccess(String userInfo);
    }

    interface Presenter extends IPresenter{
        void getUserInfo();
        void getMaxAmount();
    }
}
