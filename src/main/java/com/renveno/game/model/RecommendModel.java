package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.NewestBean;
import com.renveno.game.bean.request.NewHomeRequest;
import com.renveno.game.bean.response.GameBannerResponse;
import com.renveno.game.bean.response.GameHomeInfoResponse;
import com.renveno.game.bean.response.GameThemePlayResponse;
import com.renveno.game.bean.response.GameThemeResponse;
import com.renveno.game.contract.RecommendContract;

import j.a.h_2;

import java.util.List;

public class RecommendModel extends BaseModel implements RecommendContract.Model {

    /**
     * getHomeAllInfo and getNewHome return the same response type, but only getNewHome sends a
     * request body.
     */
    @Override
    public h_2<BaseResBean<GameHomeInfoResponse>> getHomeAllInfo() {
        return api.getHomeAllInfo();
    }

    @Override
    public h_2<BaseResBean<NewestBean>> getNewest() {
        return api.getNewest();
    }

    /**
     * Banners, themes and recommended plays are separate calls. This model does not combine their
     * results.
     */
    @Override
    public h_2<BaseResBean<List<GameBannerResponse>>> getBanners() {
        return api.getBanners();
    }

    @Override
    public h_2<BaseResBean<List<GameThemeResponse>>> getThemes() {
        return api.getThemes();
    }

    @Override
    public h_2<BaseResBean<List<GameThemePlayResponse>>> getHomeRecommendPlays() {
        return api.getHomeRecommendPlays();
    }

    @Override
    public h_2<BaseResBean<GameHomeInfoResponse>> getNewHome(NewHomeRequest body) {
        return api.getNewHome(body);
    }
}
