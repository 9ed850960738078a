/*
 * Declares one request with no arguments that loads a HomeTurnListResponse, with the View getting
 * start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.HomeTurnListResponse;

import io.reactivex.Observable;

/**
 * 转游中心
 */
public interface ZhuanYouCenterContract {

    interface View extends IView {

        void homeTurnListStart();

        void getHomeTurnListSuccess(HomeTurnListResponse result);

        void getHomeTurnListError(String msg);

    }

    interface Presenter extends IPresenter {

        /**
         * Named without a get prefix, unlike the View callbacks it pairs with; the Model method
         * has the same name.
         */
        void homeTurnList();

    }

    interface Model extends IModel {
        Observable<BaseResBean<HomeTurnListResponse>> homeTurnList();
    }

}
