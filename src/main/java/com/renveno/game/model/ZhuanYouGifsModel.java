/*
 * Delegates two calls to the inherited api: turnGifts loads a list of TurnDetailResponse2 entries,
 * and getReceiveGift sends a ReceiveGiftRequest whose String result comes back wrapped in
 * BaseResBean. Each Observable is returned as the api produced it.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.ReceiveGiftRequest;
import com.renveno.game.bean.response.TurnDetailResponse2;
import com.renveno.game.contract.ZhuanYouGifsContract;

import io.reactivex.Observable;

import java.util.List;

public final class ZhuanYouGifsModel extends BaseModel implements ZhuanYouGifsContract.Model{
    @Override
    public Observable<BaseResBean<String>> getReceiveGift(ReceiveGiftRequest receiveGiftRequest) {
        return api.getReceiveGift(receiveGiftRequest);
    }

    @Override
    public Observable<BaseResBean<List<TurnDetailResponse2>>> turnGifts() {
        return api.getTurnGifts();
    }
}
