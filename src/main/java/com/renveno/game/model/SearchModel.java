/*
 * Provides hot games and categories with no body, and searches games by a raw String passed
 * straight to the inherited api; both Observables come back unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.contract.SearchContract;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel extends BaseModel implements SearchContract.Model {
    @Override
    public Observable<BaseResBean<GameHotSearchResponse>> getHotGameAndCategory() {
        return api.getHotGameAndCategory();
    }

    @Override
    public Observable<BaseResBean<List<GameBaseInfoResponse>>> getSearchGame(String body) {
        return api.getSearchGame(body);
    }
}
