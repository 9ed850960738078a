/*
 * Serves login by phone: requesting a code through getSmsCode or getVmsCode, then logging in with
 * the mobile request; each call is forwarded to the api field.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.contract.LoginMobileCodeContract;

import io.reactivex.Observable;

public class LoginMobileCodeModel extends BaseModel implements LoginMobileCodeContract.Model {

    @Override
    public Observable<BaseResBean<Boolean>> getSmsCode(SmsCodeRequest body) {
        return api.getSmsCode(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> getVmsCode(SmsCodeRequest body) {
        // Takes the same SmsCodeRequest as getSmsCode; only the api endpoint differs.
        return api.getVmsCode(body);
    }

    @Override
    public Observable<BaseResBean<GameUserResponse>> getMobileLogin(LoginMobileRequest body) {
        return api.getMobileLogin(body);
    }
}
