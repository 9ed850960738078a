/*
 * Detail of one welfare application: game and role info, the activity window, the application
 * time, the total recharged during the window, enums for template, audit, recharge timing and
 * delivery, and two per-party audit flags. It reuses GameWelfareResponse's ActivityContentBean and
 * WelfareContentListBean, so changes to those nested types also change how this object is filled.
 * All values are read-only.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.ActivityTemplate;
import com.renveno.game.bean.emums.AuditStatus;
import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.bean.emums.SendTime;
import com.renveno.game.bean.emums.SendType;
import java.util.List;

/**
 * 用户的福利申请详情 (活动内容与福利档位同 GameWelfareResponse)
 */
public class GameUserWelfareInfoResponse {

    //    申请id
    private String id;
    //    用户id
    private String userId;
    //    游戏名
    private String gameName;
    //    游戏图标
    private String gameIcon;
    //    福利名
    private String welfareName;
    //    申请单号
    private String welfareSn;
    //    角色名
    private String playerName;
    //    角色
    private String role;
    //    区服
    private String zone;
    //    活动开始时间
    private long activityBeginTime;
    //    活动结束时间
    private long activityEndTime;
    //    申请时间
    private long createTime;
    //    活动期间累计充值
    private double gmTotalRecharge;
    //    活动模板
    private ActivityTemplate activityTemplate;
    //    审核状态
    private AuditStatus auditStatus;
    //    累计充值时间类型
    private GameCumRechargeTimeType cumRechargeTimeType;
    //    发放时间
    private SendTime sendTime;
    //    发放方式
    private SendType sendType;
    //    研发是否已审核
    private boolean cpAudit;
    //    平台是否已审核
    private boolean pmAudit;
    //    活动内容
    private GameWelfareResponse.ActivityContentBean activityContent;
    //    福利档位
    private List<GameWelfareResponse.WelfareContentListBean> welfareContentList;

    /**
     * The activity times and createTime are raw longs; unit handling and formatting are left to
     * the callers.
     */
    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public GameWelfareResponse.ActivityContentBean getActivityContent() {
        return activityContent;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public ActivityTemplate getActivityTemplate() {
        return activityTemplate;
    }

    /**
     * The overall audit state is kept separately from cpAudit and pmAudit, and nothing here
     * derives one from the other, so they can disagree if the data does.
     */
    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public GameCumRechargeTimeType getCumRechargeTimeType() {
        return cumRechargeTimeType;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Total recharge as a double, kept as parsed with no rounding; for example 99.9 stays 99.9.
     */
    public double getGmTotalRecharge() {
        return gmTotalRecharge;
    }

    public String getId() {
        return id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRole() {
        return role;
    }

    public SendTime getSendTime() {
        return sendTime;
    }

    public SendType getSendType() {
        return sendType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returned without copying, and null when not filled; the element type belongs to
     * GameWelfareResponse.
     */
    public List<GameWelfareResponse.WelfareContentListBean> getWelfareContentList() {
        return welfareContentList;
    }

    public String getWelfareName() {
        return welfareName;
    }

    public String getWelfareSn() {
        return welfareSn;
    }

    public String getZone() {
        return zone;
    }

    /**
     * Both audit flags default to false when not filled, which reads the same as not yet audited.
     */
    public boolean isCpAudit() {
        return cpAudit;
    }

    public boolean isPmAudit() {
        return pmAudit;
    }
}
