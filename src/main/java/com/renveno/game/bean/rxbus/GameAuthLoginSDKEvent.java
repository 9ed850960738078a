/*
 * Wraps a GameUserResponse given to the constructor in a public field that callers can reassign.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.GameUserResponse;

public class GameAuthLoginSDKEvent {
    public GameUserResponse response;

    public GameAuthLoginSDKEvent(GameUserResponse response) {
        this.response = response;
    }
}
