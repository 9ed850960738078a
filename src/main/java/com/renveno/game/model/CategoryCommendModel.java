/*
 * Serves the category screen: one call fetches the list of categories, the other a page of games
 * for a category request, both passed straight to the api field.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameCategoryRequest;
import com.renveno.game.bean.response.GameBaseInfoResponseVo;
import com.renveno.game.bean.response.GameCategoryResponse;
import com.renveno.game.contract.CategoryCommendContract;

import io.reactivex.Observable;

import java.util.List;

public class CategoryCommendModel extends BaseModel implements CategoryCommendContract.Model {

    @Override
    public Observable<BaseResBean<List<GameCategoryResponse>>> getCategoryList() {
        return api.getCategoryList();
    }

    /**
     * The paged result comes wrapped in one value object rather than as a bare list.
     */
    @Override
    public Observable<BaseResBean<GameBaseInfoResponseVo>> getCategoryPageList(GameCategoryRequest body) {
        return api.getCategoryPageList(body);
    }
}
