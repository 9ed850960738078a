/*
 * Gives the home screen its server calls: the menu list, the home ad, the latest app version and
 * the unread message info, each forwarded to the api field.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.response.GameMenuResponse;
import com.renveno.game.bean.response.HomeAdResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.contract.HomeContract;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel extends BaseModel implements HomeContract.Model {

    @Override
    public Observable<BaseResBean<List<GameMenuResponse>>> getHomeMenus() {
        return api.getHomeMenus();
    }

    @Override
    public Observable<BaseResBean<HomeAdResponse>> getHomeAd(BaseRequest body) {
        // The ad and version lookups take a BaseRequest; the menu and unread calls take none.
        return api.getHomeAd(body);
    }

    @Override
    public Observable<BaseResBean<UpdateBean>> getNewVersion(BaseRequest body) {
        return api.getNewVersion(body);
    }

    @Override
    public Observable<BaseResBean<UnReadsMessageBean>> getUnReads() {
        return api.getUnReads();
    }
}
