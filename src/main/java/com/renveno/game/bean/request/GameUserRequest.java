/*
 * A profile update request carrying a head portrait and a nickname, both passed to the
 * constructor, on top of the common device fields.
 */
package com.renveno.game.bean.request;

/**
 * 用户信息请求bean
 */
public class GameUserRequest extends BaseRequest {

    //    用户头像
    private String headPortrait;
    //    用户昵称
    private String nickname;

    /**
     * Stores both arguments as given, including null, without any checks.
     */
    public GameUserRequest(String headPortrait, String nickname) {
        this.headPortrait = headPortrait;
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
