/*
 * Gives the gift pack screen its server calls: claiming a pack, listing packs and reading one
 * pack's details, all taking the same request type forwarded to the api field.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.contract.GameGiftPackContract;

import io.reactivex.Observable;

import java.util.List;

public class GameGiftPackModel extends BaseModel implements GameGiftPackContract.Model {

    @Override
    public Observable<BaseResBean<String>> getGameGiftPack(GameGiftPackRequest body) {
        // A claim answers with a plain string, while the list and detail calls answer with gift
        // pack beans.
        return api.getGameGiftPack(body);
    }

    @Override
    public Observable<BaseResBean<List<GameGiftPackResponse>>> getGameGiftPackList(GameGiftPackRequest body) {
        return api.getGameGiftPackList(body);
    }

    @Override
    public Observable<BaseResBean<GameGiftPackResponse>> getGiftPackInfo(GameGiftPackRequest body) {
        return api.getGiftPackInfo(body);
    }
}
