/*
 * Listener with a Start hook, then Success or Error, none of which carry data.
 */
package com.renveno.game.event;

public interface IUserInfoDataListener {
    void Start();

    void Success();

    void Error();
}
