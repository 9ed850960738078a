/*
 * Gives the game detail screen its server calls: the game's info, its comments, recommended games,
 * and updating follow and subscribe status. Each forwards its argument unchanged to the api field.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.request.GameInfoDetailRequest;
import com.renveno.game.bean.request.GameRecommendRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.bean.response.GameRecommendResponse;
import com.renveno.game.contract.GameDetailInfoContract;

import io.reactivex.Observable;

import java.util.List;

public class GameDetailInfoModel extends BaseModel implements GameDetailInfoContract.Model {

    @Override
    public Observable<BaseResBean<List<GameCommentResponse>>> getComments(GameCommentRequest body) {
        // Same api method GameCommentModel uses, so both screens get comments from one endpoint.
        return api.getComments(body);
    }

    @Override
    public Observable<BaseResBean<GameInfoResponse>> getGameInfoWithGameID(GameInfoDetailRequest body) {
        return api.getGameInfoWithGameID(body);
    }

    @Override
    public Observable<BaseResBean<List<GameRecommendResponse>>> getGameRecommends(GameRecommendRequest body) {
        return api.getGameRecommends(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> updateFollowStatus(String gameId) {
        // Follow and subscribe updates take only the game id string as body, with no request
        // object and no new status value.
        return api.updateFollowStatus(gameId);
    }

    @Override
    public Observable<BaseResBean<Boolean>> updateSubScribeStatus(String gameId) {
        return api.updateSubScribeStatus(gameId);
    }
}
