/*
 * A detail query for one game id, together with a GameModelType module type; both start null.
 */
package com.renveno.game.bean.request;

import com.renveno.game.bean.emums.GameModelType;

public class GameInfoDetailRequest extends BaseRequest {

    //    游戏id
    private String gameInfoId;
    //    模块类型
    private GameModelType modelType;

    public String getGameInfoId() {
        return gameInfoId;
    }

    /**
     * modelType is an enum, so only its defined constants or null can be sent.
     */
    public GameModelType getModelType() {
        return modelType;
    }

    public void setGameInfoId(String gameInfoId) {
        this.gameInfoId = gameInfoId;
    }

    public void setModelType(GameModelType modelType) {
        this.modelType = modelType;
    }
}
