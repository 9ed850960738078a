/*
 * Fetches a player list with no body and submits a PlayerRecoveryRequest, both via the inherited
 * api with their Observables returned unchanged; the recovery call yields a String.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;
import com.renveno.game.contract.XiaoHaoLayContract;

import io.reactivex.Observable;

public class XiaoHaoLayModel extends BaseModel implements XiaoHaoLayContract.Model {

    @Override
    public Observable<BaseResBean<String>> getPlayerRecovery(PlayerRecoveryRequest body) {
        return api.getPlayerRecovery(body);
    }

    @Override
    public Observable<BaseResBean<GamePlayerRecoveryResponseAll>> getPlayerList() {
        return api.getPlayerList();
    }
}
