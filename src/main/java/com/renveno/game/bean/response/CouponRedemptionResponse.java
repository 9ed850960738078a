/*
 * Response for coupon redemption: a remark, a rule, a cover, a list of tag value objects and a
 * list of coupon gear entries. Each getter hands back the stored reference, so a caller that
 * changes a returned list changes this object's list, and a null field stays null.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.vo.CouponRedemptionTagVo;

import java.util.List;

//领劵中心
public class CouponRedemptionResponse {

    /**
     * remark : 仅以下金额可兑换优惠券：
     * 充100元，领1-2张券
     * 充300元，领1-3张券
     * 充500元，领1-4张券
     * 充800元，领1-4张券
     * 充1500元，领1-4张券
     * 充3000元，领1-4张券
     * 充5000元，领1-4张券
     * 充10000元，领1-4张券
     * 充30000元，领1-4张券
     * 充50000元，领1-4张券
     * 兑换券中有优惠券、代金券、月卡、，其中代金券是没门槛可以直接用，其它充充值12元或18元才可以使用，优惠券是抢完才有的，会一直放出，请尽快抢
     * list : [{"gearJson":[{"fillMoney":10000,"discountAmount":300}],"count":3},{"gearJson":[{"fillMoney":30000,"discountAmount":500}],"count":4},{"gearJson":[{"fillMoney":50000,"discountAmount":3000}],"count":2}]
     */

    private String remark;
    private String rule;
    private String cover;
    private List<CouponRedemptionTagVo> tags;
    /**
     * Each entry is a GameCouponGearDTO, which pairs a fill money amount with a discount amount,
     * both stored as longs.
     */
    private List<GameCouponGearDTO> list;

    public String getCover() {
        return cover;
    }

    public List<CouponRedemptionTagVo> getTags() {
        return tags;
    }

    /**
     * The local variable is only an alias: the method returns the same list reference as the
     * field, with no copy and no null check.
     */
    public List<GameCouponGearDTO> getList() {
        List<GameCouponGearDTO> serializableList = list;

        return serializableList;
    }

    public String getRemark() {
        return remark;
    }

    public String getRule() {
        return rule;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setList(List<GameCouponGearDTO> list) {
        this.list = list;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTags(List<CouponRedemptionTagVo> tags) {
        this.tags = tags;
    }
}
