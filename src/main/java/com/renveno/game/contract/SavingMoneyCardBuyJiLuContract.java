/*
 * Declares a paged record list as View, Presenter and Model roles: the Presenter starts a load
 * with a refresh flag, the Model fetches one page described by a PagerRequest, and the View gets
 * start, success or error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.SavingMoneyCardBuyJiLuBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description: 省钱卡开通记录
 */
public interface SavingMoneyCardBuyJiLuContract {
    interface View extends IView {
        void getReceiveRecordStart();

        /**
         * Gets back the refresh flag given to the Presenter, so the View can tell which kind of
         * load produced this page.
         */
        void getReceiveRecordSuccess(boolean refresh, List<SavingMoneyCardBuyJiLuBean> result);

        void getReceiveRecordError(String msg);
    }

    interface Presenter extends IPresenter {
        void getReceiveRecord(boolean refresh);
    }

    interface Model extends IModel {
        Observable<BaseResBean<List<SavingMoneyCardBuyJiLuBean>>> getReceiveRecord(PagerRequest pagerRequest);
    }
}
