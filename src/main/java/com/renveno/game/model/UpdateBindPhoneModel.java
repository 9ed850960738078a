/*
 * Binds a mobile number and sends SMS codes, forwarding each body to the inherited api and
 * returning its Observable unchanged. getBindMobile reuses LoginMobileRequest, the same type the
 * login model sends.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.contract.UpdateBindPhoneContract;

import io.reactivex.Observable;

public class UpdateBindPhoneModel extends BaseModel implements UpdateBindPhoneContract.Model {


    @Override
    public Observable<BaseResBean<Boolean>> getBindMobile(LoginMobileRequest body) {
        return api.getBindMobile(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest body) {
        return api.getSmsCode(body);
    }
}
