package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.request.GameUserCoinsRequest;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;
import com.renveno.game.contract.PlatformGoldTheDetailContract;

import j.a.h_2;

import java.util.List;

public class PlatformGoldTheDetailModel extends BaseModel implements PlatformGoldTheDetailContract.Model {


    /**
     * Any paging or filtering for the coin record list is carried in the body and forwarded
     * untouched.
     */
    @Override
    public h_2<BaseResBean<List<GameUserCoinsRecordResponse>>> getCoinsRecordList(GameUserCoinsRequest body) {
        return api.getCoinsRecordList(body);
    }
}
