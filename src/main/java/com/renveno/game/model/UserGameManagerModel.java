/*
 * Lists followed, subscribed and played games, forwarding each call to the inherited api and
 * returning its Observable unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.contract.UserGameManagerContract;

import io.reactivex.Observable;

import java.util.List;

public class UserGameManagerModel extends BaseModel implements UserGameManagerContract.Model {

    /**
     * Both the follow and subscribe lists take a PagerRequest named index, so paging state travels
     * in the caller's request.
     */
    @Override
    public Observable<BaseResBean<List<GameBaseInfoResponse>>> getMyFlollowGames(PagerRequest index) {
        return api.getMyFlollowGames(index);
    }

    @Override
    public Observable<BaseResBean<List<GameBaseInfoResponse>>> getMySubscribeGames(PagerRequest index) {
        return api.getMySubscribeGames(index);
    }


    /**
     * Unlike the other two, this call takes no paging body.
     */
    @Override
    public Observable<BaseResBean<List<GamePlayerResponse>>> getMyPlayGames() {
        return api.getMyPlayGames();
    }
}
