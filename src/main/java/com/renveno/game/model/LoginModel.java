/*
 * Implements the login contract's model by passing each call straight to the inherited api field
 * and handing back its Observable unchanged. No mapping, scheduling or error handling is added
 * here, so the subscriber picks threads and reads success or failure from the BaseResBean.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameUidRequest;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.contract.LoginContract;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {



    @Override
    public Observable<BaseResBean<GameUserResponse>> getUidLogin(GameUidRequest body) {
        return api.getUidLogin(body);
    }

    @Override
    public Observable<BaseResBean<String>> getuid() {
        // Takes no body, and the uid String it yields comes wrapped in BaseResBean like every
        // other result in this class.
        return api.getuid();
    }

    @Override
    public Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest body) {
        return api.getSmsCode(body);
    }

    @Override
    public Observable<BaseResBean<GameUserResponse>> getMobileLogin(LoginMobileRequest body) {
        return api.getMobileLogin(body);
    }

    @Override
    public Observable<BaseResBean<GameUserResponse>> getUidRegister(GameUidRequest body) {
        return api.getUidRegister(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> getVmsCode(SmsCodeRequest smsCodeRequest) {
        return api.getVmsCode(smsCodeRequest);
    }
}
