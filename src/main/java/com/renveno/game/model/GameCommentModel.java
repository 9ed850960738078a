/*
 * Fetches a game's comments for a request and returns the api's Observable unchanged;
 * GameDetailInfoModel reaches the same api method for its own comment load.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.contract.GameCommentContract;

import io.reactivex.Observable;

import java.util.List;

public class GameCommentModel extends BaseModel implements GameCommentContract.Model {

    @Override
    public Observable<BaseResBean<List<GameCommentResponse>>> getComments(GameCommentRequest body) {
        return api.getComments(body);
    }
}
