/*
 * Describes one themed block in a game list: its id, name, cover, remark and HTML remark, subhead,
 * theme id, jump module and goto string, the games it contains, and a last flag. Every accessor
 * stores or returns its field unchanged.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameJumpModule;

import java.util.List;

public class GameListMeltiDataResponse {

    /**
     * The infos and last fields are public, so code can read or assign them without the accessors.
     * The infos field is reached through getList and setList rather than through accessors named
     * after it.
     */
    public List<GameBaseInfoResponse> infos;
    /**
     * This is a primitive flag, so it reads false until setLast or a direct assignment stores
     * true.
     */
    public boolean last;
    private String cover;
    private String htmlRemark;
    private String id;
    private GameJumpModule jumpModule;
    private String name;
    private String recomgoto;
    private String remark;
    private String subhead;
    private String themeId;

    public String getCover() {
        return cover;
    }

    public String getHtmlRemark() {
        return htmlRemark;
    }

    public String getId() {
        return id;
    }

    public GameJumpModule getJumpModule() {
        return jumpModule;
    }

    public List<GameBaseInfoResponse> getList() {
        return infos;
    }

    public String getName() {
        return name;
    }

    public String getRecomgoto() {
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

    public boolean isLast() {
        return last;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHtmlRemark(String htmlRemark) {
        this.htmlRemark = htmlRemark;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setList(List<GameBaseInfoResponse> infos) {
        this.infos = infos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }


}
