/*
 * Passes a PagerRequest through to the inherited api to fetch a list of integral records and
 * returns that Observable as is. The request is not modified here, so the caller owns its
 * contents.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.IntegralRecordListResponse;
import com.renveno.game.contract.ZhuanYouDetailContract;

import io.reactivex.Observable;

import java.util.List;

public final class ZhuanYouDetailModel extends BaseModel implements ZhuanYouDetailContract.Model{

    @Override
    public Observable<BaseResBean<List<IntegralRecordListResponse>>> getIntegralRecordList(PagerRequest pagerRequest) {
        return api.getIntegralRecordList(pagerRequest);
    }
}
