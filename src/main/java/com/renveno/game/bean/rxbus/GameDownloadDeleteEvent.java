/*
 * Wraps a GameBaseInfoResponse given to the constructor; it has the same shape as
 * GameDownloadDeleteEvent2 but is a separate type, so receivers can tell the two apart.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.GameBaseInfoResponse;

public class GameDownloadDeleteEvent {
   public GameBaseInfoResponse response;

    public GameDownloadDeleteEvent(GameBaseInfoResponse response) {
        this.response = response;
    }
}
