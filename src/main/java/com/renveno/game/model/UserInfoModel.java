/*
 * Edits profile settings through four pass-through calls to the inherited api: an OssToken fetch,
 * the online-visibility flag, the head portrait and the nickname.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameUserOnlineRequest;
import com.renveno.game.bean.request.GameUserRequest;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.contract.UserInfoContract;

import io.reactivex.Observable;

public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    @Override
    public Observable<BaseResBean<OssToken>> getOssToken() {
        return api.getOssToken();
    }

    @Override
    public Observable<BaseResBean<Boolean>> getModifyOnlineIsShow(GameUserOnlineRequest body) {
        return api.getModifyOnlineIsShow(body);
    }

    /**
     * Head portrait and nickname both send a GameUserRequest, but the portrait call yields a
     * String where the nickname call yields a Boolean.
     */
    @Override
    public Observable<BaseResBean<String>> getModifyHeadPortrait(GameUserRequest body) {
        return api.getModifyHeadPortrait(body);
    }

    @Override
    public Observable<BaseResBean<Boolean>> getModifyNickname(GameUserRequest body) {
        return api.getModifyNickname(body);
    }
}
