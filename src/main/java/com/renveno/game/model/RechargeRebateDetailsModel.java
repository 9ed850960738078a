/*
 * Gathers the calls behind a rebate application: the player list, welfare info, an amount check
 * and the apply call itself, plus an OssToken fetch. Each method forwards its body to the
 * inherited api and returns the Observable unchanged, so any order between these calls is up to
 * the caller.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameApplyWelfareRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameApplyWelfareResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.bean.response.validateAmountResponse;
import com.renveno.game.contract.RechargeRebateDetailsContract;

import io.reactivex.Observable;

import java.util.List;

public class RechargeRebateDetailsModel extends BaseModel implements RechargeRebateDetailsContract.Model {

    @Override
    public Observable<BaseResBean<List<GamePlayerResponse>>> getUserPlayer(GameRequest body) {
        return api.getUserPlayer(body);
    }

    @Override
    public Observable<BaseResBean<GameWelfareResponse>> getWelfareInfo(GameWelfareRequest body) {
        return api.getWelfareInfo(body);
    }

    @Override
    public Observable<BaseResBean<GameApplyWelfareResponse>> getWelfareApply(GameApplyWelfareRequest body) {
        return api.getWelfareApply(body);
    }

    /**
     * getValidateAmount and getWelfareApply take the same GameApplyWelfareRequest type, so one
     * built request can be sent to either.
     */
    @Override
    public Observable<BaseResBean<validateAmountResponse>> getValidateAmount(GameApplyWelfareRequest body) {
        return api.getValidateAmount(body);
    }

    @Override
    public Observable<BaseResBean<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
