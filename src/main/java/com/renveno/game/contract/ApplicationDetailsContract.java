/*
 * MVP contract for the details of one welfare application. The presenter and the model each take a
 * GameUserWelfareRequest, and the model returns an RxJava Observable of the response wrapped in
 * BaseResBean. The view declares a start callback, a success callback with the response and an
 * error callback with a message.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameUserWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareInfoResponse;

import io.reactivex.Observable;

/**
 * Contract for the details of one welfare (rebate) application of the user.
 */
public interface ApplicationDetailsContract {
    interface Model extends IModel {
        Observable<BaseResBean<GameUserWelfareInfoResponse>> getUserWelfareInfo(GameUserWelfareRequest request);
    }

    interface View extends IView {
        void getUserWelfareInfoStart();

        void getUserWelfareInfoSuccess(GameUserWelfareInfoResponse response);

        void getUserWelfareInfoError(String msg);
    }

    interface Presenter extends IPresenter {
        void getUserWelfareInfo(GameUserWelfareRequest request);
    }
}
