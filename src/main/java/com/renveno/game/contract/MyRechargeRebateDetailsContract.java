/*
 * Declares the MVP pieces for paging the user's welfare list. The Presenter takes a refresh flag
 * plus a GameWelfareRequest, while the Model takes only the request. The success callback receives
 * the flag with the list of GameUserWelfareListResponse.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MyRechargeRebateDetailsContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameUserWelfareListResponse>>> getUserWelfareList(GameWelfareRequest request);
    }

    interface View extends IView {
        void getUserWelfareListStart();

        void getUserWelfareListSuccess(boolean isRefresh, List<GameUserWelfareListResponse> data);

        void getUserWelfareListError(String msg);
    }

    interface Presenter extends IPresenter {
        void getUserWelfareList(boolean isRefresh, GameWelfareRequest request);
    }
}
