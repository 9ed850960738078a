/*
 * Keeps a GameUserResponse from the constructor in a private field that has no accessor in this
 * class.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.GameUserResponse;

public class MobileLoginEvent {
    private GameUserResponse response;

    public MobileLoginEvent(GameUserResponse response) {
        this.response = response;
    }
}
