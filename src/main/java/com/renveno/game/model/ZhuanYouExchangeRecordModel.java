package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.contract.ZhuanYouExchangeRecordContract;

import j.a.h_2;

import java.util.List;

/**
 * Redeem and record list both pass straight to the inherited api.
 */
public final class ZhuanYouExchangeRecordModel extends BaseModel implements ZhuanYouExchangeRecordContract.Model{


    @Override
    public h_2<BaseResBean<String>> getTurnRedeem(TurnDetailRequest turnDetailRequest) {
        return api.getTurnRedeem(turnDetailRequest);
    }

    /**
     * Takes no request, so no paging or filter is sent for the record list.
     */
    @Override
    public h_2<BaseResBean<List<TurnRecordListResponse>>> turnRecordList() {
        return api.getTurnRecordList();
    }
}
