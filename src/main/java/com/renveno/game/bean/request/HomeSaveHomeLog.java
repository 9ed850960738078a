/*
 * A click log request recording a GameModelType module and the id of the clicked target.
 */
package com.renveno.game.bean.request;

import com.renveno.game.bean.emums.GameModelType;

/**
 * 保存模块点击日志
 */
public class HomeSaveHomeLog extends BaseRequest {

    //    模块类型
    private GameModelType modelType;
    //    点击对象id
    private String targetId;

    public GameModelType getModelType() {
        return modelType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Both values start null, so set each one before sending.
     */
    public void setModelType(GameModelType modelType) {
        this.modelType = modelType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
