/*
 * Lists member cards, creates a payment order through getAppAliPay or getAppWXPay, and checks an
 * order's state, each by returning the inherited api's Observable unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.contract.SavingMoneyCardContract;

import io.reactivex.Observable;

public class SavingMoneyCardModel extends BaseModel implements SavingMoneyCardContract.Model {

    @Override
    public Observable<BaseResBean<GameMemberCardResponse>> getMemberCardList() {
        return api.getMemberCardList();
    }

    /**
     * These two pay methods hit the same api calls as PlatformGoldModel's, so a change to either
     * endpoint affects both models.
     */
    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(GameOrderRequest body) {
        return api.getAppAliPay(body);
    }

    @Override
    public Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(GameOrderRequest body) {
        return api.getAppWXPay(body);
    }

    /**
     * Any repeat of this state check is left to the caller.
     */
    @Override
    public Observable<BaseResBean<OrderStateResponse>> getOrderState(OrderStateRequest body) {
        return api.getOrderState(body);
    }
}
