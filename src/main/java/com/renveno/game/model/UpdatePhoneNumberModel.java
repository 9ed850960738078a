/*
 * Checks an SMS code and requests codes through getSmsCode or getVmsCode, all via the inherited
 * api with Observables returned unchanged. Both code requests take the same SmsCodeRequest, while
 * getCheckSmSCode takes a LoginMobileRequest.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.contract.UpdatePhoneNumberContract;

import io.reactivex.Observable;

public class UpdatePhoneNumberModel extends BaseModel implements UpdatePhoneNumberContract.Model {

    @Override
    public Observable<BaseResBean<Boolean>> getCheckSmSCode(LoginMobileRequest body) {
        return api.getCheckSmSCode(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest body) {
        return api.getSmsCode(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> getVmsCode(SmsCodeRequest smsCodeRequest) {
        return api.getVmsCode(smsCodeRequest);
    }
}
