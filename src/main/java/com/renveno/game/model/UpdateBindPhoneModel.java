package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.contract.UpdateBindPhoneContract;

import j.a.h_2;

public class UpdateBindPhoneModel extends BaseModel implements UpdateBindPhoneContract.Model {


    /**
     * Binding reuses LoginMobileRequest, the same bean type that LoginModel sends for mobile
     * login.
     */
    @Override
    public h_2<BaseResBean<Boolean>> getBindMobile(LoginMobileRequest body) {
        return api.getBindMobile(body);
    }

    @Override
    public h_2<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest body) {
        return api.getSmsCode(body);
    }
}
