/*
 * Declares the MVP pieces for loading a ranking list of GameRankingListResponse with no argument.
 * The View gets start, success and error callbacks.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameRankingListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface RankingContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameRankingListResponse>>> getRankingGameList();
    }

    interface View extends IView {
        void getRankingGamesStart();

        void getRankingGamesSuccess(List<GameRankingListResponse> data);

        void getRankingGamesError(String msg);
    }

    interface Presenter extends IPresenter {
        void getRankingGameList();
    }
}
