/*
 * Profile of the logged-in user: identity, login token, coin balances, card status enums and
 * display flags. Everything is read-only except the nickname and head portrait, which have setters
 * so that a profile edit can patch this object without a reload.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameCardStatusType;

/**
 * 当前登录用户信息 (登录/注册/用户信息接口返回, UserManager以Gson保存)
 */
public class GameUserResponse {

    //    用户id
    private String id;
    //    昵称
    private String nickname;
    //    头像地址
    private String headPortrait;
    //    绑定的手机号, 未绑定为空
    private String mobile;
    //    身份证号, 未实名为空
    private String IDCard;
    //    登录token
    private String token;
    //    是否显示在线状态
    private boolean onlineIsShow;
    //    省钱卡状态
    private GameCardStatusType memberCardStatus;
    //    券包状态
    private GameCardStatusType couponPackStatus;
    //    平台币
    private int platform_coins;
    //    赠币
    private int give_coins;
    //    最高可领取金额(元)
    private int maxReceiveCardValue;

    public GameCardStatusType getCouponPackStatus() {
        return couponPackStatus;
    }

    public int getGive_coins() {
        return give_coins;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getIDCard() {
        return IDCard;
    }

    public int getMaxReceiveCardValue() {
        return maxReceiveCardValue;
    }

    public GameCardStatusType getMemberCardStatus() {
        return memberCardStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Platform coins and bonus coins are separate ints and no total is computed here, so a
     * combined balance has to add both.
     */
    public int getPlatform_coins() {
        return platform_coins;
    }

    public String getToken() {
        return token;
    }

    public boolean isOnlineIsShow() {
        return onlineIsShow;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Updates only the in-memory object; nothing in this class sends or saves the change.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
