/*
 * Declares the MVP pieces for paging the coin record list. The Presenter takes only a refresh flag
 * and the Model takes a GameUserCoinsRequest. The View's success callback receives the flag with
 * the list of GameUserCoinsRecordResponse.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameUserCoinsRequest;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;

import io.reactivex.Observable;

import java.util.List;

public interface PlatformGoldTheDetailContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameUserCoinsRecordResponse>>> getCoinsRecordList(GameUserCoinsRequest request);
    }

    interface View extends IView {

        void getCoinsRecordListStart();

        void getCoinsRecordListSuccess(boolean isRefresh, List<GameUserCoinsRecordResponse> data);

        void getCoinsRecordListError(String msg);
    }

    interface Presenter extends IPresenter {
        /**
         * The refresh flag is the only argument; no page or request is passed in.
         */
        void getCoinsRecordList(boolean isRefresh);
    }
}
