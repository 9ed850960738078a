package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for sending the user's feedback text.
 */
public interface FeedbackContract {
    interface Model extends IModel {
        /**
         * The body is the bare feedback text.
         */
        Observable<BaseResBean<Boolean>> getFeedBack(String content);
    }

    interface View extends IView {
        void getFeedBackStart();

        void getFeedBackSuccess();

        void getFeedBackError(String msg);
    }

    interface Presenter extends IPresenter {
        void getFeedBack(String content);
    }
}
