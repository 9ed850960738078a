/*
 * Declares a single coupon list request: the Presenter starts it with no arguments, the Model
 * returns the list wrapped in BaseResBean, and the View gets start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameUserCouponResponse;

import io.reactivex.Observable;

import java.util.List;

public interface VoucherContract {
    interface View extends IView {
        void getCouPonStart();

        void getCouPonSuccess(List<GameUserCouponResponse> result);

        void getCouPonError(String msg);
    }

    interface Presenter extends IPresenter {
        void getCouPon();
    }

    interface Model extends IModel {
        Observable<BaseResBean<List<GameUserCouponResponse>>> getCouPon();
    }
}
