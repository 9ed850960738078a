/*
 * Wraps a GameBaseInfoResponse passed to the constructor in a public field that callers may
 * reassign.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.GameBaseInfoResponse;

public class GameDownloadEvent {
    public GameBaseInfoResponse response;

    public GameDownloadEvent(GameBaseInfoResponse response) {
        this.response = response;
    }
}
