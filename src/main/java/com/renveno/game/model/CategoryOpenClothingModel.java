/*
 * Fetches the game list of api.getOpeningServerGameList for a GameOpeningTimeRequest, forwarding
 * the request unchanged and returning the Observable as is.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameOpeningTimeRequest;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.contract.CategoryOpenClothingContract;

import io.reactivex.Observable;

import java.util.List;

public class CategoryOpenClothingModel extends BaseModel implements CategoryOpenClothingContract.Model {

    @Override
    public Observable<BaseResBean<List<GameBaseInfoResponse>>> getOpeningServerGameList(GameOpeningTimeRequest body) {
        return api.getOpeningServerGameList(body);
    }
}
