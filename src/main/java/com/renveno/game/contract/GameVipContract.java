/*
 * Declares the MVP pieces for loading a game's VIP list. The Model returns an RxJava Observable of
 * a BaseResBean wrapping a list of GameVipResponse, and the View gets start, success and error
 * callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameVipResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface GameVipContract {
    interface Model extends IModel {
        /**
         * The Model takes the request as one String body, while the Presenter below is given only
         * a game id.
         */
        Observable<BaseResBean<List<GameVipResponse>>> getGameVIPList(@Body String request);
    }

    interface View extends IView {
        void getGameVipListStart();

        void getGameVipListSuccess(List<GameVipResponse> data);

        void getGameVipListError(String msg);
    }

    interface Presenter extends IPresenter {
        void getGameVIPList(String gameId);
    }

}
