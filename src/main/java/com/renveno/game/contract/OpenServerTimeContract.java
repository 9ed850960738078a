/*
 * Declares the MVP pieces for loading a game's opening time data as a GameOpeningTimeResponse,
 * with start, success and error callbacks on the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameOpeningTimeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface OpenServerTimeContract {
    interface Model extends IModel {
        /**
         * The Model takes a String body named id, while the Presenter is given a game id.
         */
        Observable<BaseResBean<GameOpeningTimeResponse>> getOpenServerTime(@Body String id);
    }

    interface View extends IView {
        void getOpenServerTimeStart();

        void getOpenServerTimeSuccess(GameOpeningTimeResponse data);

        void getOpenServerTimeError(String msg);
    }

    interface Presenter extends IPresenter {
        void getOpenServerTime(String gameId);
    }
}
