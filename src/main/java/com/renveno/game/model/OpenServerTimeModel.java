/*
 * Looks up opening-time data by passing a plain String, not a request bean, to the inherited api
 * and returning its Observable unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameOpeningTimeResponse;
import com.renveno.game.contract.OpenServerTimeContract;

import io.reactivex.Observable;

public class OpenServerTimeModel extends BaseModel implements OpenServerTimeContract.Model {


	@Override
	public Observable<BaseResBean<GameOpeningTimeResponse>> getOpenServerTime(String body) {
		return api.getOpenServerTime(body);
	}
}
