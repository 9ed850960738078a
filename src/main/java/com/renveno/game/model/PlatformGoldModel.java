/*
 * Forwards three calls to the inherited api and returns each Observable unchanged: the coin level
 * list, plus two order calls that both take a GameOrderRequest.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.response.GameCoinsLevel;
import com.renveno.game.contract.PlatformGoldContract;

import io.reactivex.Observable;

import java.util.List;

public class PlatformGoldModel extends BaseModel implements PlatformGoldContract.Model {


    @Override
    public Observable<BaseResBean<List<GameCoinsLevel>>> getLevelList() {
        return api.getLevelList();
    }

    /**
     * Both pay calls answer with SmallProgramWxBean, so the caller reads the same response type
     * whichever method it picks.
     */
    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest body) {
        return api.getAppAliPay(body);
    }

    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest body) {
        return api.getAppWXPay(body);

    }
}
