/*
 * Declares three game lists for the user: followed and subscribed games load page by page through
 * a PagerRequest and a refresh flag, while played games load in one request with no paging that
 * returns GamePlayerResponse items.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GamePlayerResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description: 我的游戏
 */
public interface UserGameManagerContract {
    interface View extends IView {
        /**
         * The followed and subscribed lists have only success callbacks; only the played list also
         * has start and error callbacks.
         */
        void getMyFlollowGamesSuccess(boolean refresh, List<GameBaseInfoResponse> data);


        void getMySubscribeGamesSuccess(boolean refresh, List<GameBaseInfoResponse> data);


        void getMyPlayGamesStart();

        void getMyPlayGamesSuccess(boolean refresh, List<GamePlayerResponse> data);

        void getMyPlayGamesError(String msg);
    }

    interface Presenter extends IPresenter {
        void getMyFlollowGames(boolean refresh);


        void getMySubscribeGames(boolean refresh);


        /**
         * Takes no refresh flag, yet the View's success callback for this list still carries one.
         */
        void getMyPlayGames();
    }

    interface Model extends IModel {
        Observable<BaseResBean<List<GameBaseInfoResponse>>> getMyFlollowGames(PagerRequest pagerRequest);


        Observable<BaseResBean<List<GameBaseInfoResponse>>> getMySubscribeGames(PagerRequest pagerRequest);


        Observable<BaseResBean<List<GamePlayerResponse>>> getMyPlayGames();
    }
}
