/*
 * Holds one theme with its name, remark, subhead, a GameRecommendGotoEnums target and a list of
 * game entries.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameRecommendGotoEnums;

import java.util.List;

public class GameThemePlayResponse {

    private String themeId;
    private String name;
    private String remark;
    private GameRecommendGotoEnums recomgoto;
    private List<GameBaseInfoResponse> infos;
    /**
     * Only subhead has a setter; the other fields have getters alone, so here they stay null until
     * written by other means.
     */
    private String subhead;

    public List<GameBaseInfoResponse> getInfos() {
        return infos;
    }

    public String getName() {
        return name;
    }

    public GameRecommendGotoEnums getRecomgoto() {
        return recomgoto;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    @Override
    public String toString() {
        return "GameThemePlayResponse{" +
                "themeId='" + themeId + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", infos=" + infos +
                '}';
    }
}
