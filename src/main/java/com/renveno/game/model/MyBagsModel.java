/*
 * Loads the gift-pack list with no request body, returning the inherited api's Observable
 * unchanged so the caller subscribes and unwraps BaseResBean itself.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.GameUserGiftPackResponse;
import com.renveno.game.contract.MyBagsContract;

import io.reactivex.Observable;

import java.util.List;

public class MyBagsModel extends BaseModel implements MyBagsContract.Model {

    @Override
    public Observable<BaseResBean<List<GameUserGiftPackResponse>>> getGifPack() {
        return api.getGifPack();
    }
}
