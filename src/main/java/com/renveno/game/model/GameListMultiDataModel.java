package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameThemeRequest;
import com.renveno.game.bean.response.GameListMeltiDataResponse;
import com.renveno.game.contract.GameListMultiDataContract;

import io.reactivex.Observable;

public class GameListMultiDataModel extends BaseModel implements GameListMultiDataContract.Model {

    @Override
    public Observable<BaseResBean<GameListMeltiDataResponse>> getThemeGames(GameThemeRequest body) {
        return api.getThemeGames(body);
    }

    /**
     * Goes to the api overload that takes a request (the paged list), not the one without.
     */
    @Override
    public Observable<BaseResBean<GameListMeltiDataResponse>> getHomeRecommendPlays(GameThemeRequest body) {
        return api.getHomeRecommendPlays(body);
    }
}
