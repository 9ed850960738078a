/*
 * Exposes two api calls with no logic of its own: turnList loads the turn list, and getPlayerTurn
 * sends a TurnDetailRequest and yields a String result. Both Observables are returned
 * unsubscribed.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.contract.ZhuanYouExchangeContract;

import io.reactivex.Observable;

public final class ZhuanYouExchangeModel extends BaseModel implements ZhuanYouExchangeContract.Model{
    @Override
    public Observable<BaseResBean<String>> getPlayerTurn(TurnDetailRequest turnDetailRequest) {
        return api.getPlayerTurn(turnDetailRequest);
    }

    @Override
    public Observable<BaseResBean<TurnListResponse>> turnList() {
        return api.getTurnList();
    }
}
