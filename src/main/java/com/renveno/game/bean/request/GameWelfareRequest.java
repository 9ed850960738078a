/*
 * A paged welfare query on top of PagerRequest, filtered by audit status, game id and welfare id.
 */
package com.renveno.game.bean.request;

import com.renveno.game.bean.emums.AuditStatus;

public class GameWelfareRequest extends PagerRequest {

    //    审核状态
    private AuditStatus auditStatus;
    //    游戏id
    private String gameId;
    //    福利id
    private String welfareId;

    /**
     * auditStatus is an AuditStatus enum and stays null when unset, as do both String ids.
     */
    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    public String getGameId() {
        return gameId;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public void setAuditStatus(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }
}
