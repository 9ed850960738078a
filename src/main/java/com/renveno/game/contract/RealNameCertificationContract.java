/*
 * Declares the MVP pieces for submitting a name and an ID card number. The Presenter takes the two
 * strings, and the Model takes a GameUserIDCardRequest and returns a realPersonResponse. The View
 * gets start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameUserIDCardRequest;
import com.renveno.game.bean.response.realPersonResponse;

import io.reactivex.Observable;

/**
 * desc: 实名认证
 */
public interface RealNameCertificationContract {
    interface Model extends IModel {
        Observable<BaseResBean<realPersonResponse>> getRealPerson(GameUserIDCardRequest request);
    }

    interface View extends IView{
        void getRealPersonStart();
        void getRealPersonSuccess(realPersonResponse data);
        void getRealPersonError(String msg);
    }

    interface Presenter extends IPresenter{
        void getRealPerson(String name, String idCard);
    }
}
