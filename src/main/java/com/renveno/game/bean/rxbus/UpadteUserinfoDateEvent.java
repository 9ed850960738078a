/*
 * Wraps a GameUserResponse given to the constructor in the public userResponse field.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.GameUserResponse;

public class UpadteUserinfoDateEvent {
    public GameUserResponse userResponse;

    public UpadteUserinfoDateEvent(GameUserResponse userResponse) {
        this.userResponse = userResponse;
    }
}
