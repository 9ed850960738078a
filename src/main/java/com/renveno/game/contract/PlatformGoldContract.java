/*
 * Declares the MVP pieces for buying platform coins. One call lists GameCoinsLevel entries with no
 * argument, and getAppWXPay and getAppAliPay each take a GameOrderRequest. Each of the three calls
 * has its own start, success and error callbacks on the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.response.GameCoinsLevel;

import io.reactivex.Observable;

import java.util.List;

public interface PlatformGoldContract {

    interface Model extends IModel {
        Observable<BaseResBean<List<GameCoinsLevel>>> getLevelList();

        /**
         * Both pay calls return the same SmallProgramWxBean type, so the View's two success
         * callbacks receive the same bean type.
         */
        Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest request);

        Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest request);
    }

    interface View extends IView {

        void getLevelListStart();

        void getLevelListSuccess(List<GameCoinsLevel> levels);

        void getLevelListError(String msg);

        void getAppWXPayStart();

        void getAppWXPaySuccess(SmallProgramWxBean smallProgramWxBean);

        void getAppWXPayError(String msg);

        void getAppAliPayStart();

        void getAppAliPaySuccess(SmallProgramWxBean smallProgramWxBean);

        void getAppAliPayError(String msg);
    }

    interface Presenter extends IPresenter {
        void getLevelList();

        void getAppWXPay(GameOrderRequest request);

        void getAppAliPay(GameOrderRequest request);
    }
}
