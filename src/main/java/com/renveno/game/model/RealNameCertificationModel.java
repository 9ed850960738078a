/*
 * Submits the GameUserIDCardRequest to the inherited api and returns the Observable of
 * realPersonResponse unchanged; this model adds no checks of its own.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameUserIDCardRequest;
import com.renveno.game.bean.response.realPersonResponse;
import com.renveno.game.contract.RealNameCertificationContract;

import io.reactivex.Observable;

public class RealNameCertificationModel extends BaseModel implements RealNameCertificationContract.Model {


	@Override
	public Observable<BaseResBean<realPersonResponse>> getRealPerson(GameUserIDCardRequest body) {
		return api.getRealPerson(body);
	}
}
