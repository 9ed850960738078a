/*
 * Declares a single request for an opening-screen ad: the Presenter and the Model both take a
 * BaseRequest, the Model returns the ad wrapped in BaseResBean, and the View gets start, success
 * and error callbacks around it.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.ScreenAdResponse;

import io.reactivex.Observable;

/**
 * Description: 欢迎界面
 */
public interface SplashContract {
    interface View extends IView {
        void getOpenScreenAdStart();

        void getOpenScreenAdSuccess(ScreenAdResponse result);

        void getOpenScreenAdError(String msg);
    }

    interface Presenter extends IPresenter {
        void getOpenScreenAd(BaseRequest request);
    }

    interface Model extends IModel {
        Observable<BaseResBean<ScreenAdResponse>> getOpenScreenAd(BaseRequest request);
    }
}
