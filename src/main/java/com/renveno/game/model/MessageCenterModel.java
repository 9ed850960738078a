package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameMessageRequest;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.contract.MessageCenterContract;

import j.a.h_2;

import java.util.List;

/**
 * Any filtering or paging for messages travels in the request body, which is forwarded untouched.
 */
public class MessageCenterModel extends BaseModel implements MessageCenterContract.Model {

	@Override
	public h_2<BaseResBean<List<GameMessageResponse>>> getMessages(GameMessageRequest body) {
		return api.getMessages(body);
	}
}
