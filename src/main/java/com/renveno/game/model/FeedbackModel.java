package com.renveno.game.model;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.contract.FeedbackContract;

import io.reactivex.Observable;

public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    /**
     * The feedback text goes over as the whole body.
     */
    @Override
    public Observable<BaseResBean<Boolean>> getFeedBack(String content) {
        return api.getFeedBack(content);
    }
}
