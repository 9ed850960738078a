/*
 * Fetches the ranking game list with no request body, returning the inherited api's Observable
 * unchanged for the caller to subscribe to.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.contract.RankingContract;

import io.reactivex.Observable;

import java.util.List;

public class RankingModel extends BaseModel implements RankingContract.Model {


    @Override
    public Observable<BaseResBean<List<GameRankingListResponse>>> getRankingGameList() {
        return api.getRankingGameList();
    }
}
