/*
 * Declares the MVP pieces for the recommend page. The Model has six calls: banners, themes,
 * recommended plays, all home info, the newest data, and a new home request. The View's
 * getHomeDataSuccess takes an untyped List, unlike the typed lists the Model returns. The
 * Presenter's getNewHome takes a String content where the Model takes a NewHomeRequest.
 */
package com.renveno.game.contract;

import com.comm.lib.bean.BaseResBean;
import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;
import com.renveno.game.bean.NewestBean;
import com.renveno.game.bean.request.NewHomeRequest;
import com.renveno.game.bean.response.GameBannerResponse;
import com.renveno.game.bean.response.GameHomeInfoResponse;
import com.renveno.game.bean.response.GameThemePlayResponse;
import com.renveno.game.bean.response.GameThemeResponse;

import io.reactivex.Observable;

import java.util.List;

public interface RecommendContract {
    interface Model extends IModel {
        Observable<BaseResBean<List<GameBannerResponse>>> getBanners();

        Observable<BaseResBean<List<GameThemeResponse>>> getThemes();

        Observable<BaseResBean<List<GameThemePlayResponse>>> getHomeRecommendPlays();

        Observable<BaseResBean<GameHomeInfoResponse>> getHomeAllInfo();

        Observable<BaseResBean<NewestBean>> getNewest();

        /**
         * Returns the same GameHomeInfoResponse type as getHomeAllInfo, but takes a NewHomeRequest
         * as its argument.
         */
        Observable<BaseResBean<GameHomeInfoResponse>> getNewHome(NewHomeRequest request);
    }

    interface View extends IView {

        void getHomeDataStart();

        void getHomeDataSuccess(List homeData);

        void getHomeDataError(String msg);

        void getHomeAllInfo(GameHomeInfoResponse data);

        void getHomeAllInfoError(String msg);

        /**
         * The newest data has only a success callback.
         */
        void getNewestSuccess(NewestBean data);
    }

    interface Presenter extends IPresenter {
        void getHomeData();

        void getHomeAllInfo();

        void getNewest();

        void getNewHome(String content);
    }
}
