/*
 * Wraps two api calls that both take a request object: getTurnDetail returns a TurnDetailResponse
 * for a TurnDetailRequest, and getTurnRecovery sends a TurnRecoveryRequest and yields a String.
 * Requests pass through unmodified, and the Observables are returned unsubscribed.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.request.TurnRecoveryRequest;
import com.renveno.game.bean.response.TurnDetailResponse;
import com.renveno.game.contract.ZhuanYouLingQuDetailsContract;

import io.reactivex.Observable;

public final class ZhuanYouLingQuDetailsModel extends BaseModel implements ZhuanYouLingQuDetailsContract.Model{
    @Override
    public Observable<BaseResBean<TurnDetailResponse>> getTurnDetail(TurnDetailRequest request) {
        return api.getTurnDetail(request);
    }

    @Override
    public Observable<BaseResBean<String>> getTurnRecovery(TurnRecoveryRequest request) {
        return api.getTurnRecovery(request);
    }
}
