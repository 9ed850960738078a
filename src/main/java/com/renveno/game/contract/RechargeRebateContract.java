/*
 * Declares the MVP pieces for loading a welfare list. The Presenter takes one String named
 * content, while the Model takes a GameWelfareRequest. The View gets start, success and error
 * callbacks, with a list of GameWelfareListResponse on success.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.bean.request.GameWelfareRequest;

import io.reactivex.Observable;

import java.util.List;

public interface RechargeRebateContract {

    interface Model extends IModel {
        Observable<BaseResBean<List<GameWelfareListResponse>>> getWelfare(GameWelfareRequest request);
    }

    interface View extends IView{

        void getWelfareStart();
        void getWelfareSuccess(List<GameWelfareListResponse> data);
        void getWelfareError(String msg);
    }

    interface Presenter extends IPresenter{
        void getWelfare(String content);
    }
}
