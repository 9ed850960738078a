/*
 * Pairs two pass-through api calls for posting a comment: one fetches an OssToken, the other
 * submits the GamePublishCommentRequest and reports a Boolean wrapped in BaseResBean.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GamePublishCommentRequest;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.contract.PublishCommentContract;

import io.reactivex.Observable;

public class PublishCommentModel extends BaseModel implements PublishCommentContract.Model {


	@Override
	public Observable<BaseResBean<OssToken>> getOssToken() {
		return api.getOssToken();
	}

	@Override
	public Observable<BaseResBean<Boolean>> publishComment(GamePublishCommentRequest body) {
		return api.publishComment(body);
	}
}
