/*
 * Returns the inherited api's home turn list Observable unchanged, adding no caching, mapping or
 * threading of its own.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.HomeTurnListResponse;
import com.renveno.game.contract.ZhuanYouCenterContract;

import io.reactivex.Observable;

public final class ZhuanYouCenterModel extends BaseModel implements ZhuanYouCenterContract.Model{
    @Override
    public Observable<BaseResBean<HomeTurnListResponse>> homeTurnList() {
        return api.getHomeTurnList();
    }
}
