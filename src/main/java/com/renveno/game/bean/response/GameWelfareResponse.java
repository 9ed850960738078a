/*
 * Read-only detail of one recharge-rebate welfare: dates, enum settings, flags, sample images, the
 * activity content and a list of reward tiers. The outer class and both nested classes implement
 * Serializable so the whole object can be written into an Intent. Its fields are enums, Strings,
 * primitives and Lists, so serialization succeeds only if the concrete List instances are
 * serializable too.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.ActivityTemplate;
import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.bean.emums.SendTime;
import com.renveno.game.bean.emums.SendType;
import java.io.Serializable;
import java.util.List;

/**
 * 游戏福利(充值返利)详情, 整个对象经Intent传给申请页
 */
public class GameWelfareResponse implements Serializable {

    //    福利id
    private String id;
    //    游戏id
    private String gameId;
    //    福利名
    private String name;
    //    特殊说明
    private String specialRemark;
    //    活动开始时间
    private long activityBeginTime;
    //    活动结束时间
    private long activityEndTime;
    //    活动模板
    private ActivityTemplate activityTemplate;
    //    累计充值时间类型
    private GameCumRechargeTimeType cumRechargeTimeType;
    //    发放时间
    private SendTime sendTime;
    //    发放方式
    private SendType sendType;
    //    是否自动发放
    private boolean autoSend;
    //    是否可申请
    private boolean canJoin;
    //    是否需要上传截图
    private boolean screenShot;
    //    示例截图
    private List<String> playerImgList;
    //    活动内容
    private ActivityContentBean activityContent;
    //    福利档位
    private List<WelfareContentListBean> welfareContentList;

    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    /**
     * Returns the nested bean itself, not a copy, so a change made by one caller is seen by every
     * holder of this object.
     */
    public ActivityContentBean getActivityContent() {
        return activityContent;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public ActivityTemplate getActivityTemplate() {
        return activityTemplate;
    }

    public GameCumRechargeTimeType getCumRechargeTimeType() {
        return cumRechargeTimeType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPlayerImgList() {
        return playerImgList;
    }

    public SendTime getSendTime() {
        return sendTime;
    }

    public SendType getSendType() {
        return sendType;
    }

    public String getSpecialRemark() {
        return specialRemark;
    }

    /**
     * Tiers keep the order they arrived in; nothing here sorts them by chargeLimit, so a caller
     * looking for the highest tier reached must scan the whole list.
     */
    public List<WelfareContentListBean> getWelfareContentList() {
        return welfareContentList;
    }

    public boolean isAutoSend() {
        return autoSend;
    }

    /**
     * canJoin and autoSend are independent flags; neither is derived from the other here.
     */
    public boolean isCanJoin() {
        return canJoin;
    }

    public boolean isScreenShot() {
        return screenShot;
    }

    /**
     * 活动内容: 最低充值金额与说明
     */
    public static class ActivityContentBean implements Serializable {

        //    最低充值金额
        private double money;
        //    活动内容
        private String content;

        public String getContent() {
            return content;
        }

        /**
         * The minimum recharge is a double, so compare it with a tolerance rather than ==, because
         * fractional amounts are not exact in binary floating point.
         */
        public double getMoney() {
            return money;
        }
    }

    /**
     * 福利档位: 充值满chargeLimit可得award
     */
    public static class WelfareContentListBean implements Serializable {

        //    奖励
        private String award;
        //    充值金额门槛
        private double chargeLimit;

        public String getAward() {
            return award;
        }

        /**
         * A tier is met once the recharge reaches this threshold: with tiers of 100 and 500, a
         * total of 300 meets only the 100 tier.
         */
        public double getChargeLimit() {
            return chargeLimit;
        }
    }
}
