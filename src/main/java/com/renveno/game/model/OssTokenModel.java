/*
 * Returns the inherited api's OssToken Observable unchanged; unlike its sibling models it
 * implements no contract interface.
 */
package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.response.OssToken;

import io.reactivex.Observable;

public class OssTokenModel extends BaseModel{


    public Observable<BaseResBean<OssToken>> getOssToken() {
        return api.getOssToken();
    }


}
