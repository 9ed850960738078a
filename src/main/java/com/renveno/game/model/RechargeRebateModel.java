/*
 * Lists welfare entries matching a GameWelfareRequest by forwarding the body to the inherited api
 * and returning its Observable unchanged, the List wrapped in BaseResBean.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.contract.RechargeRebateContract;

import io.reactivex.Observable;

import java.util.List;

public class RechargeRebateModel extends BaseModel implements RechargeRebateContract.Model {

    @Override
    public Observable<BaseResBean<List<GameWelfareListResponse>>> getWelfare(GameWelfareRequest body) {
        return api.getWelfare(body);
    }
}
