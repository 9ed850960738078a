package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.OssToken;

import j.a.h_2;

/**
 * Implements no contract interface and only exposes the inherited api's getOssToken call.
 */
public class OssTokenModel extends BaseModel{


    public h_2<BaseResBean<OssToken>> getOssToken() {
        return api.getOssToken();
    }


}
