/*
 * Serves order records with two pass-through calls to the inherited api: one lists played games,
 * and one fetches order logs for a RecordsRequest.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.RecordsRequest;
import com.renveno.game.bean.response.GameOrderLogResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.contract.MyOrderRecordContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderRecordModel extends BaseModel implements MyOrderRecordContract.Model {

    @Override
    public Observable<BaseResBean<List<GamePlayerResponse>>> getMyPlayGames() {
        // The contract method getMyPlayGames maps to api.myAllPlayGames, not to api.getMyPlayGames
        // as UserGameManagerModel uses.
        return api.myAllPlayGames();
    }

    @Override
    public Observable<BaseResBean<List<GameOrderLogResponse>>> getRecords(RecordsRequest body) {
        return api.getRecords(body);
    }
}
