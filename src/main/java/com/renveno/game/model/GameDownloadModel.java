/*
 * Fetches one page of downloadable games for a PagerRequest, returning the api's Observable of a
 * game list unchanged; no paging state is kept here.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.contract.GameDownloadContract;

import io.reactivex.Observable;

import java.util.List;

public class GameDownloadModel extends BaseModel implements GameDownloadContract.Model {

    @Override
    public Observable<BaseResBean<List<GameBaseInfoResponse>>> getDownloadList(PagerRequest body) {
        return api.getDownloadList(body);
    }
}
