package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.contract.ZhuanYouExchangeContract;

import j.a.h_2;

public final class ZhuanYouExchangeModel extends BaseModel implements ZhuanYouExchangeContract.Model{
    /**
     * The request goes to the api unchanged, and the reply carries only a String.
     */
    @Override
    public h_2<BaseResBean<String>> getPlayerTurn(TurnDetailRequest turnDetailRequest) {
        return api.getPlayerTurn(turnDetailRequest);
    }

    /**
     * The contract name turnList maps to api.getTurnList.
     */
    @Override
    public h_2<BaseResBean<TurnListResponse>> turnList() {
        return api.getTurnList();
    }
}
