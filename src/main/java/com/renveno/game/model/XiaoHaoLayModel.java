package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;
import com.renveno.game.contract.XiaoHaoLayContract;

import j.a.h_2;

public class XiaoHaoLayModel extends BaseModel implements XiaoHaoLayContract.Model {

    /**
     * Returns a String rather than a Boolean, and the body is forwarded unchanged.
     */
    @Override
    public h_2<BaseResBean<String>> getPlayerRecovery(PlayerRecoveryRequest body) {
        return api.getPlayerRecovery(body);
    }

    /**
     * Fetches the player list without a request body.
     */
    @Override
    public h_2<BaseResBean<GamePlayerRecoveryResponseAll>> getPlayerList() {
        return api.getPlayerList();
    }
}
