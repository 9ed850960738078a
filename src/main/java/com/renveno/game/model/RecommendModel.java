/*
 * Supplies home-page data through six pass-through calls to the inherited api: combined home info,
 * newest entries, banners, themes, recommended plays, and a request-driven home variant. Nothing
 * is merged or cached here, so a screen wanting several parts must subscribe to each Observable
 * itself.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.NewestBean;
import com.renveno.game.bean.request.NewHomeRequest;
import com.renveno.game.bean.response.GameBannerResponse;
import com.renveno.game.bean.response.GameHomeInfoResponse;
import com.renveno.game.bean.response.GameThemePlayResponse;
import com.renveno.game.bean.response.GameThemeResponse;
import com.renveno.game.contract.RecommendContract;

import io.reactivex.Observable;

import java.util.List;

public class RecommendModel extends BaseModel implements RecommendContract.Model {

    @Override
    public Observable<BaseResBean<GameHomeInfoResponse>> getHomeAllInfo() {
        return api.getHomeAllInfo();
    }

    @Override
    public Observable<BaseResBean<NewestBean>> getNewest() {
        return api.getNewest();
    }

    @Override
    public Observable<BaseResBean<List<GameBannerResponse>>> getBanners() {
        return api.getBanners();
    }

    @Override
    public Observable<BaseResBean<List<GameThemeResponse>>> getThemes() {
        return api.getThemes();
    }

    @Override
    public Observable<BaseResBean<List<GameThemePlayResponse>>> getHomeRecommendPlays() {
        return api.getHomeRecommendPlays();
    }

    /**
     * Only getNewHome takes a body, and it returns the same GameHomeInfoResponse type as
     * getHomeAllInfo.
     */
    @Override
    public Observable<BaseResBean<GameHomeInfoResponse>> getNewHome(NewHomeRequest body) {
        return api.getNewHome(body);
    }
}
