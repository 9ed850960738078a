/*
 * Fetches receive records by passing the PagerRequest body to the inherited api's getReceiveRecord
 * and returning the Observable of a SavingMoneyCardBuyJiLuBean list unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.SavingMoneyCardBuyJiLuBean;
import com.renveno.game.contract.SavingMoneyCardBuyJiLuContract;

import io.reactivex.Observable;

import java.util.List;

public class SavingMoneyCardBuyJiLuModel extends BaseModel implements SavingMoneyCardBuyJiLuContract.Model {


	@Override
	public Observable<BaseResBean<List<SavingMoneyCardBuyJiLuBean>>> getReceiveRecord(PagerRequest body) {
		return api.getReceiveRecord(body);
	}
}
