/*
 * Read-only row for the user's welfare application list, with getters only and no setters or
 * constructor, so its fields can be filled only by reflection-based deserialization.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.AuditStatus;

/**
 * 我的福利申请列表项
 */
public class GameUserWelfareListResponse {

    //    申请id
    private String id;
    //    游戏名
    private String gameName;
    //    游戏图标
    private String gameIcon;
    //    备注
    private String remark;
    //    福利名
    private String welfareName;
    //    审核状态
    private AuditStatus auditStatus;

    /**
     * The status enum stays null until deserialization sets it, so check for null before switching
     * on it.
     */
    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getWelfareName() {
        return welfareName;
    }
}
