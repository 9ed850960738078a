/*
 * Fetches the open-screen ad for a BaseRequest by forwarding it to the inherited api and returning
 * the Observable without mapping.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.contract.SplashContract;

import io.reactivex.Observable;

public class SplashModel extends BaseModel implements SplashContract.Model {


	@Override
	public Observable<BaseResBean<ScreenAdResponse>> getOpenScreenAd(BaseRequest body) {
		return api.getOpenScreenAd(body);
	}
}
