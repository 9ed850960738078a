/*
 * Fetches the VIP list of one game by passing its id to the api field and returning the Observable
 * of the list unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameVipResponse;
import com.renveno.game.contract.GameVipContract;

import io.reactivex.Observable;

import java.util.List;

public class GameVipModel extends BaseModel implements GameVipContract.Model {

    /**
     * The body is the bare game id.
     */
    @Override
    public Observable<BaseResBean<List<GameVipResponse>>> getGameVIPList(String gameId) {
        return api.getGameVIPList(gameId);
    }
}
