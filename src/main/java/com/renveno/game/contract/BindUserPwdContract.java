/*
 * MVP contract for setting or changing the password. Presenter and model each take a
 * ModifyPasswordRequest, and the model yields a Boolean wrapped in BaseResBean. The view declares
 * start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.ModifyPasswordRequest;

import io.reactivex.Observable;

/**
 * Contract for setting or changing the account password with an SMS code.
 */
public interface BindUserPwdContract {
    interface Model extends IModel {
        Observable<BaseResBean<Boolean>> getModifyPassword(ModifyPasswordRequest request);
    }

    interface View extends IView {
        void getModifyPasswordStart();

        /**
         * Takes a primitive boolean, so a null Boolean from the model must be handled before
         * calling it, or unboxing throws.
         */
        void getModifyPasswordSuccess(boolean success);

        void getModifyPasswordError(String msg);
    }

    interface Presenter extends IPresenter {
        void getModifyPassword(ModifyPasswordRequest request);
    }
}
