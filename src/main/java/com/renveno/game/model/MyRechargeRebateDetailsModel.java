/*
 * Fetches a list of welfare entries by forwarding the GameWelfareRequest to the inherited api; the
 * Observable comes back as is, with no caching, retry or mapping in this class.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareListResponse;
import com.renveno.game.contract.MyRechargeRebateDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class MyRechargeRebateDetailsModel extends BaseModel implements MyRechargeRebateDetailsContract.Model {

    @Override
    public Observable<BaseResBean<List<GameUserWelfareListResponse>>> getUserWelfareList(GameWelfareRequest body) {
        return api.getUserWelfareList(body);
    }
}
