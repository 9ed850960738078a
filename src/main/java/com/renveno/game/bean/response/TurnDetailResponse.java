/*
 * Read-only transfer-welfare detail: a tip plus the welfare entries, each typed as
 * GameTurnWelfareResponse.
 */
package com.renveno.game.bean.response;

import java.util.List;

/**
 * 转游福利详情
 */
public class TurnDetailResponse {

    //    提示
    private String tip;
    //    福利列表
    private List<GameTurnWelfareResponse> welfareList;

    public String getTip() {
        return tip;
    }

    public List<GameTurnWelfareResponse> getWelfareList() {
        return welfareList;
    }
}
