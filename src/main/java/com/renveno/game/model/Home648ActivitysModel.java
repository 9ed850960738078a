/*
 * Fetches the gift theme data without a request and claims a gift pack through the same api method
 * GameGiftPackModel uses; both return the api's Observable unchanged.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackThemeResponse;
import com.renveno.game.contract.Home648ActivitysContract;

import io.reactivex.Observable;

public class Home648ActivitysModel extends BaseModel implements Home648ActivitysContract.Model {

    @Override
    public Observable<BaseResBean<GameGiftPackThemeResponse>> getThemeGift() {
        return api.getThemeGift();
    }

    @Override
    public Observable<BaseResBean<String>> getGameGiftPack(GameGiftPackRequest body) {
        return api.getGameGiftPack(body);
    }
}
