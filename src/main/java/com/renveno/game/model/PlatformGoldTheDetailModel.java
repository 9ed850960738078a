/*
 * Loads the coin record list for the GameUserCoinsRequest it is given, passing the body straight
 * to the inherited api and returning the Observable without mapping or error handling.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameUserCoinsRequest;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;
import com.renveno.game.contract.PlatformGoldTheDetailContract;

import io.reactivex.Observable;

import java.util.List;

public class PlatformGoldTheDetailModel extends BaseModel implements PlatformGoldTheDetailContract.Model {


    @Override
    public Observable<BaseResBean<List<GameUserCoinsRecordResponse>>> getCoinsRecordList(GameUserCoinsRequest body) {
        return api.getCoinsRecordList(body);
    }
}
