/*
 * Same field and constructor as GameDownloadDeleteEvent; as a separate class, the two can be
 * matched by type alone.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.GameBaseInfoResponse;

public class GameDownloadDeleteEvent2 {
   public GameBaseInfoResponse response;

    public GameDownloadDeleteEvent2(GameBaseInfoResponse response) {
        this.response = response;
    }
}
