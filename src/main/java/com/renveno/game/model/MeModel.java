/*
 * Supplies profile data by returning the inherited api's Observables for user info and a maximum
 * amount, untouched; neither call takes a request body.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.contract.MeContract;

import io.reactivex.Observable;

public class MeModel extends BaseModel implements MeContract.Model {

	@Override
	public Observable<BaseResBean<GameUserResponse>> getUserInfo() {
		return api.getUserInfo();
	}

	@Override
	public Observable<BaseResBean<String>> getMaxAmount() {
		return api.getMaxAmount();
	}
}
