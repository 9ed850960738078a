package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.contract.SearchContract;

import j.a.h_2;

import java.util.List;

public class SearchModel extends BaseModel implements SearchContract.Model {
    @Override
    public h_2<BaseResBean<GameHotSearchResponse>> getHotGameAndCategory() {
        return api.getHotGameAndCategory();
    }

    /**
     * The search text goes over as a plain String. Empty or null values are not screened here.
     */
    @Override
    public h_2<BaseResBean<List<GameBaseInfoResponse>>> getSearchGame(String body) {
        return api.getSearchGame(body);
    }
}
