package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.HomeTurnListResponse;
import com.renveno.game.contract.ZhuanYouCenterContract;

import j.a.h_2;

public final class ZhuanYouCenterModel extends BaseModel implements ZhuanYouCenterContract.Model{
    /**
     * The contract name homeTurnList maps to api.getHomeTurnList, so trace the endpoint by the
     * latter.
     */
    @Override
    public h_2<BaseResBean<HomeTurnListResponse>> homeTurnList() {
        return api.getHomeTurnList();
    }
}
