/*
 * Passes a password change request to the server API and returns its Observable of a boolean
 * result untouched; nothing is checked or kept here.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.ModifyPasswordRequest;
import com.renveno.game.contract.BindUserPwdContract;

import io.reactivex.Observable;

public class BindUserPwdModel extends BaseModel implements BindUserPwdContract.Model {

    @Override
    public Observable<BaseResBean<Boolean>> getModifyPassword(ModifyPasswordRequest body) {
        return api.getModifyPassword(body);
    }
}
