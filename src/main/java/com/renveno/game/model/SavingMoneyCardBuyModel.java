/*
 * Forwards two calls to the inherited api unchanged: one loads member card data with no body, the
 * other sends a GameCardGiveCoinsRequest to getReceiveCoins and yields a Boolean.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameCardGiveCoinsRequest;
import com.renveno.game.bean.response.GameUserMemberCardResponse;
import com.renveno.game.contract.SavingMoneyCardBuyContract;

import io.reactivex.Observable;

public class SavingMoneyCardBuyModel extends BaseModel implements SavingMoneyCardBuyContract.Model {

	@Override
	public Observable<BaseResBean<GameUserMemberCardResponse>> getReBuyList() {
		return api.getReBuyList();
	}

	@Override
	public Observable<BaseResBean<Boolean>> getReceiveCoins(GameCardGiveCoinsRequest body) {
		return api.getReceiveCoins(body);
	}

}
