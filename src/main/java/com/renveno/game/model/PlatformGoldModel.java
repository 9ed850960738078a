package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.response.GameCoinsLevel;
import com.renveno.game.contract.PlatformGoldContract;

import j.a.h_2;

import java.util.List;

public class PlatformGoldModel extends BaseModel implements PlatformGoldContract.Model {


    @Override
    public h_2<BaseResBean<List<GameCoinsLevel>>> getLevelList() {
        return api.getLevelList();
    }

    /**
     * Both pay methods take the same GameOrderRequest and return SmallProgramWxBean. Which
     * endpoint runs depends only on the method called.
     */
    @Override
    public h_2<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest body) {
        return api.getAppAliPay(body);
    }

    @Override
    public h_2<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest body) {
        return api.getAppWXPay(body);

    }
}
