/*
 * A request that sets whether the user is shown as online; the flag is given at construction and
 * can be changed later through the setter.
 */
package com.renveno.game.bean.request;

/**
 * 更新是否显示在线
 */
public class GameUserOnlineRequest extends BaseRequest {

    //    是否显示在线
    private boolean onlineIsShow;

    public GameUserOnlineRequest(boolean onlineIsShow) {
        this.onlineIsShow = onlineIsShow;
    }

    public boolean isOnlineIsShow() {
        return onlineIsShow;
    }

    public void setOnlineIsShow(boolean onlineIsShow) {
        this.onlineIsShow = onlineIsShow;
    }
}
