/*
 * Delegates two calls to the inherited api: turnRecordList fetches a list of turn records, and
 * getTurnRedeem posts a TurnDetailRequest and yields a String. Neither Observable is subscribed or
 * transformed here, so the caller decides threading and error handling.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.contract.ZhuanYouExchangeRecordContract;

import io.reactivex.Observable;

import java.util.List;

public final class ZhuanYouExchangeRecordModel extends BaseModel implements ZhuanYouExchangeRecordContract.Model{


    @Override
    public Observable<BaseResBean<String>> getTurnRedeem(TurnDetailRequest turnDetailRequest) {
        return api.getTurnRedeem(turnDetailRequest);
    }

    @Override
    public Observable<BaseResBean<List<TurnRecordListResponse>>> turnRecordList() {
        return api.getTurnRecordList();
    }
}
