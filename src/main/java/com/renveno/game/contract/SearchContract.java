/*
 * Declares the search page roles: one request loads hot games and categories together in one
 * GamePlayerResponse-free response object, and another searches games by name and returns a list
 * of basic game info.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameHotSearchResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

/**
 * Description: 搜索页
 */
public interface SearchContract {
    interface View extends IView {
        void getHotGameAndCategoryStart();

        void getHotGameAndCategorySuccess(GameHotSearchResponse result);

        void getHotGameAndCategoryError(String msg);


        /**
         * The name search has only a success callback; no start or error callback is declared for
         * it.
         */
        void getSearchGameSuccess(List<GameBaseInfoResponse> result);
    }

    interface Presenter extends IPresenter {
        void getHotGameAndCategory();


        void getSearchGame(String name);
    }

    interface Model extends IModel {
        Observable<BaseResBean<GameHotSearchResponse>> getHotGameAndCategory();


        Observable<BaseResBean<List<GameBaseInfoResponse>>> getSearchGame(@Body String name);
    }
}
