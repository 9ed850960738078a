/*
 * Backs the application details screen's Model by passing the welfare-info request straight to the
 * API.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameUserWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareInfoResponse;
import com.renveno.game.contract.ApplicationDetailsContract;

import io.reactivex.Observable;

public class ApplicationDetailsModel extends BaseModel implements ApplicationDetailsContract.Model {

    @Override
    public Observable<BaseResBean<GameUserWelfareInfoResponse>> getUserWelfareInfo(GameUserWelfareRequest body) {
        // Forwards the body unchanged to the inherited api and returns its Observable without
        // subscribing.
        return api.getUserWelfareInfo(body);
    }
}
