/*
 * Share channels, each holding a private Chinese description with no accessor.
 */
package com.renveno.game.bean.emums;

public enum ShareType {
    WECHAT_MOMENT("微信朋友圈分享"),
    WECHAT_FRIEND("微信好友分享"),
    WECHAT_MINI_PROGRAM("微信小程序分享"),
    APP_MSG("app私信分享"),
    SMS("短信分享");


    private String desc;
    ShareType(String desc) {
        this.desc = desc;
    }

}
