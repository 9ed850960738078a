/*
 * Listener with a start signal, a success that carries a string payload, and an error message.
 */
package com.renveno.game.event;

public interface IBaseDataListener {
    void Start();

    void Success(String data);

    void Error(String error);
}
