/*
 * Declares the MVP pieces for two separate loads: the games the user has played, and the order
 * records for a RecordsRequest. Each load has start, success and error callbacks on the View.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.RecordsRequest;
import com.renveno.game.bean.response.GameOrderLogResponse;
import com.renveno.game.bean.response.GamePlayerResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * desc: 购买记录
 */
public interface MyOrderRecordContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GamePlayerResponse>>> getMyPlayGames();
        Observable<BaseResBean<List<GameOrderLogResponse>>> getRecords(RecordsRequest request);
    }

    interface View extends IView{
        void getMyPlayGamesStart();
        /**
         * Unlike getRecordsSuccess, this callback also receives an isRefresh flag.
         */
        void getMyPlayGamesSuccess(boolean isRefresh, List<GamePlayerResponse> games);
        void getMyPlayGamesError(String msg);

        void getRecordsStart();
        void getRecordsSuccess(List<GameOrderLogResponse> records);
        void getRecordsError(String msg);
    }

    interface Presenter extends IPresenter{
        void getMyPlayGames();

        /**
         * Takes the same RecordsRequest type as the Model's getRecords call.
         */
        void getRecords(RecordsRequest request);
    }
}
