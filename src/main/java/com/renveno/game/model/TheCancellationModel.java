/*
 * Groups three pass-through calls to the inherited api: an SMS code request, a cancel-account tip
 * fetch, and the cancel request itself. Each returns the api's Observable unchanged, so any
 * required order between them is up to the caller.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.request.cancelAccountRequest;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;
import com.renveno.game.contract.TheCancellationContract;

import io.reactivex.Observable;

public class TheCancellationModel extends BaseModel implements TheCancellationContract.Model {


    @Override
    public Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest body) {
        return api.getSmsCode(body);
    }

    @Override
    public Observable<BaseResBean<CancelAccountTipBean>> getCancelAccountTip() {
        return api.getCancelAccountTip();
    }

    @Override
    public Observable<BaseResBean<CancellationResponse>> getCancelAccount(cancelAccountRequest body) {
        return api.getCancelAccount(body);
    }
}
