package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.request.GameThemeRequest;
import com.renveno.game.bean.response.GameListMeltiDataResponse;

import io.reactivex.Observable;

/**
 * Contract for a theme's paged game list. Both loads report through the same view callbacks.
 */
public interface GameListMultiDataContract {
    interface Model extends IModel {
        Observable<BaseResBean<GameListMeltiDataResponse>> getThemeGames(GameThemeRequest request);

        /**
         * The paged form of the home page's recommended plays.
         */
        Observable<BaseResBean<GameListMeltiDataResponse>> getHomeRecommendPlays(GameThemeRequest request);
    }

    interface View extends IView {
        void getFindByThemeIdPageStart();

        void getFindByThemeIdPageSuccess(boolean isRefresh, GameListMeltiDataResponse response);

        void getFindByThemeIdPageError(String msg);
    }

    interface Presenter extends IPresenter {
        void getFindByThemeIdPage(boolean isRef, String themeId);

        void getHomeRecommendPlays(boolean isRef, String themeId);
    }
}
