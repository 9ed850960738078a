/*
 * Declares a paged integral record list: the Presenter loads with a refresh flag, the Model
 * fetches one page through a PagerRequest, and the View gets start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.IntegralRecordListResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 转游明细
 */
public interface ZhuanYouDetailContract {

    interface View extends IView {

        void getIntegralRecordListStart();

        /**
         * The wildcard lets the Model's List<IntegralRecordListResponse> be passed in directly, as
         * would a list of any subtype.
         */
        void getIntegralRecordListSuccess(boolean refresh, List<? extends IntegralRecordListResponse> result);

        void getIntegralRecordListError(String msg);

    }

    interface Presenter extends IPresenter {

        void getIntegralRecordList(boolean refresh);

    }

    interface Model extends IModel {
        Observable<BaseResBean<List<IntegralRecordListResponse>>> getIntegralRecordList(PagerRequest pagerRequest);
    }

}
