/*
 * Fetches the message list by passing the GameMessageRequest body to the inherited api and
 * returning its Observable as is, with the list wrapped in BaseResBean.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameMessageRequest;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.contract.MessageCenterContract;

import io.reactivex.Observable;

import java.util.List;

public class MessageCenterModel extends BaseModel implements MessageCenterContract.Model {

	@Override
	public Observable<BaseResBean<List<GameMessageResponse>>> getMessages(GameMessageRequest body) {
		return api.getMessages(body);
	}
}
