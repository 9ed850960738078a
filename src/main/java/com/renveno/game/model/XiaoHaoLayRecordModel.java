/*
 * Forwards two calls straight to the inherited api object: one fetches the list of recovery
 * records, the other submits a PlayerRecoveryRequest for a redeem. Each returns the api's
 * Observable unchanged, so subscribing and threading are left to the caller.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse2;
import com.renveno.game.contract.XiaoHaoLayRecordContract;

import io.reactivex.Observable;

import java.util.List;

public class XiaoHaoLayRecordModel extends BaseModel implements XiaoHaoLayRecordContract.Model{
    @Override
    public Observable<BaseResBean<List<GamePlayerRecoveryResponse2>>> getPlayerRecoveryrecordList() {
        return api.getPlayerRecoveryrecordList();
    }

    @Override
    public Observable<BaseResBean<String>> getPlayerRedeem(PlayerRecoveryRequest body) {
        return api.getPlayerRedeem(body);
    }
}
