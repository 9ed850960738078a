/*
 * Read-only data for claiming transfer gift packs: the game's name and icon, the user's welfare
 * id, and the packs, reusing the nested GameTurnWelfareResponse.GameTurnGiftPack type.
 */
package com.renveno.game.bean.response;

import java.util.List;

/**
 * 转游礼包领取
 */
public class TurnDetailResponse2 {

    //    游戏名
    private String name;
    //    图标
    private String icon;
    //    用户福利id
    private String userWelfareId;
    //    礼包
    private List<GameTurnWelfareResponse.GameTurnGiftPack> gifts;

    public List<GameTurnWelfareResponse.GameTurnGiftPack> getGifts() {
        return gifts;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUserWelfareId() {
        return userWelfareId;
    }
}
